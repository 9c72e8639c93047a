/*
 * Takes character 6 of the first transport's port voyage sisshipno as the 1-character
 * SIS-LFD-NR-MAKLER field; for example, "ABCDEFG" gives "G".
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Transport;
import cz.almerio.datatransfer.exceptions.FileCreationException;

import java.util.ArrayList;

/**
 * default length is 1
 */
public class SIS_LFD_NR_MAKLER extends Segment {

    public SIS_LFD_NR_MAKLER(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("SIS-LFD-NR-MAKLER");
        setLength(1);
        setFormat("X");
        setNotNull(true);
        // A null on the way, or a sisshipno shorter than 7 characters, lands in the catch and
        // gives empty text, even though the field is flagged not-null.
        try {
            setValue(new ArrayList<Transport>(shipment.getTransports()).get(0).getPortvoyage().getSisshipno().substring(6, 7));
        } catch (Exception e) {
            setValue("");
        }
    }
}
