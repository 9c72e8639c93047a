/*
 * Builds the SEGMENT-VERSIONS-NR segment with format "N" and length 2, always set to the constant
 * "01", which exactly fills its length.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class SEGMENT_VERSIONS_NR extends Segment {

    public SEGMENT_VERSIONS_NR(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("SEGMENT-VERSIONS-NR");
        setFormat("N");
        setLength(2);
        
        setValue("01");
    }        
    
}
