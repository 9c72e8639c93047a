/*
 * Takes characters 0 to 3 of the first transport's port voyage sisshipno as the 4-character
 * SIS-LFD-NR-SCHIFF field; for example, "ABCDEFG" gives "ABCD".
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Transport;
import cz.almerio.datatransfer.exceptions.FileCreationException;

import java.util.ArrayList;

/**
 * default length is 4
 */
public class SIS_LFD_NR_SCHIFF extends Segment {

    public SIS_LFD_NR_SCHIFF(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("SIS-LFD-NR-SCHIFF");
        setLength(4);
        setNotNull(true);
        setFormat("X");
        // A null on the way, or a sisshipno shorter than 4 characters, lands in the catch and
        // gives empty text, even though the field is flagged not-null.
        try {
            setValue(new ArrayList<Transport>(shipment.getTransports()).get(0).getPortvoyage().getSisshipno().substring(0, 4));
        } catch (Exception e) {
            setValue("");
        }
    }
}
