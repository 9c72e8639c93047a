/*
 * Builds the AUFTR-GEBER-DBH-CODE segment with format "X" and length 8, holding the constant
 * "00000130", the same constant STATUS_DURCH_DBH_CODE uses. The shipment is only passed to the
 * base.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class AUFTR_GEBER_DBH_CODE extends Segment {

    public AUFTR_GEBER_DBH_CODE(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("AUFTR-GEBER-DBH-CODE");
        setFormat("X");
        setLength(8);
        
        setValue("00000130");

    }       
   
}
