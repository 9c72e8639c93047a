/*
 * Declares a 63-character segment of format "X" named EMPTY_FIELD. It never calls setValue, so
 * only name, format and length are set on the base.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class EMPTY_FIELD extends Segment {

    public EMPTY_FIELD(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);


        setName("EMPTY_FIELD");
        setFormat("X");
        setLength(63);
    }           
   
}
