/*
 * Builds the STATUS-DURCH-DBH-CODE segment with format "X" and length 8, set to the constant
 * "00000130", the same value AUFTR_GEBER_DBH_CODE uses.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class STATUS_DURCH_DBH_CODE extends Segment {

    public STATUS_DURCH_DBH_CODE(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("STATUS-DURCH-DBH-CODE");
        setFormat("X");
        setLength(8);


        setValue("00000130");

    }       
    
    
}
