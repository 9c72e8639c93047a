/*
 * Builds the MONITUR-LFD-NR segment, format "N" and length 2, set to an empty string rather than a
 * number. The shipment goes only to the base.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class MONITUR_LFD_NR extends Segment {

    public MONITUR_LFD_NR(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("MONITUR-LFD-NR");
        setFormat("N");
        setLength(2);


            setValue("");

    }       
    
}
