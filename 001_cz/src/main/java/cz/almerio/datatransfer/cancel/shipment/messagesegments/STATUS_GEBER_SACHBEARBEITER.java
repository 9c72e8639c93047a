/*
 * Builds the STATUS-GEBER-SACHBEARBEITER segment, format "X" and length 15, with an empty value.
 * Unlike AUFTR_GEBER_SACHBEARBEITER, it reads no officer data from the shipment.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class STATUS_GEBER_SACHBEARBEITER extends Segment {

    public STATUS_GEBER_SACHBEARBEITER(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("STATUS-GEBER-SACHBEARBEITER");
        setFormat("X");
        setLength(15);
        
        setValue("");
    }        
    
}
