/*
 * Defines the PACKSTUECK-LFD-NR field as 2 characters wide with format code "N" and sets its value
 * to empty text, whatever the shipment holds.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 2
 */
public class PACKSTUECK_LFD_NR extends Segment {

    public PACKSTUECK_LFD_NR(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("PACKSTUECK-LFD-NR");
        setLength(2);
        setFormat("N");
        setValue("");
    }
}
