/*
 * Defines the SEGMENT-VERSION-KUNDE field as 2 characters wide with format code "N" and sets its
 * value to empty text, whatever the shipment holds.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 2
 */
public class SEGMENT_VERSION_KUNDE extends Segment {

    public SEGMENT_VERSION_KUNDE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("SEGMENT-VERSION-KUNDE");
        setLength(2);
        setFormat("N");
        setValue("");
    }
}
