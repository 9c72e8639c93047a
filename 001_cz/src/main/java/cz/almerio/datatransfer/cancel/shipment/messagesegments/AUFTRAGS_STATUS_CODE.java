/*
 * Builds the AUFTRAGS-STATUS-CODE segment with format "X", length 3 and the constant value "STA",
 * whose three characters match the length.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class AUFTRAGS_STATUS_CODE extends Segment {

    public AUFTRAGS_STATUS_CODE(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("AUFTRAGS-STATUS-CODE");
        setFormat("X");
        setLength(3);
        // Sets the not-null flag on the segment base before the value is assigned.
        setNotNull(true);
        
        setValue("STA");

    }    
   
}
