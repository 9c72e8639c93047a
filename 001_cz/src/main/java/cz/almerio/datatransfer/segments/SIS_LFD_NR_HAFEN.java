/*
 * Takes characters 4 and 5 of the first transport's port voyage sisshipno as the 2-character
 * SIS-LFD-NR-HAFEN field; for example, "ABCDEFG" gives "EF".
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Transport;
import cz.almerio.datatransfer.exceptions.FileCreationException;

import java.util.ArrayList;

/**
 * default length is 2
 */
public class SIS_LFD_NR_HAFEN extends Segment {

    public SIS_LFD_NR_HAFEN(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("SIS-LFD-NR-HAFEN");
        setLength(2);
        setFormat("X");
        setNotNull(true);
        // A null on the way, or a sisshipno shorter than 6 characters, lands in the catch and
        // gives empty text, even though the field is flagged not-null.
        try {
            setValue(new ArrayList<Transport>(shipment.getTransports()).get(0).getPortvoyage().getSisshipno().substring(4, 6));
        } catch (Exception e) {
            setValue("");
        }
    }
}
