/*
 * Builds the AUFTR-POSITION-LFD-NR segment with format "N" and length 4, always set to the
 * zero-filled constant "0000" regardless of the shipment.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class AUFTR_POSITION_LFD_NR extends Segment {

    public AUFTR_POSITION_LFD_NR(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("AUFTR-POSITION-LFD-NR");
        setFormat("N");
        setLength(4);


            setValue("0000");

    }       
  
    
}
