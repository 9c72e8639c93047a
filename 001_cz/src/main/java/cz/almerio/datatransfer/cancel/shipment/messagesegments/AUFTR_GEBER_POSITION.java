/*
 * Builds a segment of format "X" and length 10 from the position of the shipment's officer, read
 * through getOfficerByOfficer() at construction time.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class AUFTR_GEBER_POSITION extends Segment {

    public AUFTR_GEBER_POSITION(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);


        
        setName("AUFTR-GEBER-POSITION");
        setFormat("X");
        setLength(10);


        // A null officer makes this call throw NullPointerException before any value is set.
        setValue(shipment.getOfficerByOfficer().getPosition());


    }      
    
   
}
