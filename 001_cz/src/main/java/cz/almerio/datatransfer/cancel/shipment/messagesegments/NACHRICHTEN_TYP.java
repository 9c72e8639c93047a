/*
 * Builds the NACHRICHTEN-TYP segment with format "X" and length 5, always set to the constant
 * "RUECK", whose five characters match the length.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class NACHRICHTEN_TYP extends Segment {

    public NACHRICHTEN_TYP(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("NACHRICHTEN-TYP");
        setFormat("X");
        setLength(5);

        setValue("RUECK");

    }       
  
    
}
