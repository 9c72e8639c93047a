/*
 * Sets the 2-character SEGMENT-VERSIONS-NR field, format code "N", to "01" by default, or to a
 * value the caller supplies.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 2
 */
public class SEGMENT_VERSIONS_NR extends Segment {

    public SEGMENT_VERSIONS_NR(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("SEGMENT-VERSIONS-NR");
        setFormat("N");
        setLength(2);
        setValue("01");
    }

    /**
     * The caller's value goes straight to setValue, with name, format and length the same as in
     * the default constructor.
     */
    public SEGMENT_VERSIONS_NR(Shipment shipment, String value) throws FileCreationException, Exception {
        super(shipment);
        setName("SEGMENT-VERSIONS-NR");
        setFormat("N");
        setLength(2);
        setValue(value);
    }
}
