/*
 * Sets the 4-character SEGMENT_ID field to "FTKO" by default, or to an id the caller supplies. Its
 * name uses an underscore, whereas the other fields use hyphens.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 4
 */
public class SEGMENT_ID extends Segment {

    public SEGMENT_ID(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("SEGMENT_ID");
        setFormat("X");
        setLength(4);
        setValue("FTKO");
    }

    /**
     * The caller's id goes straight to setValue, with name, format and length the same as in the
     * default constructor.
     */
    public SEGMENT_ID(Shipment shipment, String segmentId) throws FileCreationException, Exception {
        super(shipment);
        setName("SEGMENT_ID");
        setFormat("X");
        setLength(4);
        setValue(segmentId);
    }
}
