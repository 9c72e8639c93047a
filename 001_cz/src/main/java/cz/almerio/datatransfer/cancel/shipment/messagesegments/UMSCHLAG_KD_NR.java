/*
 * Builds the UMSCHLAG-KD-NR segment, format "X" and length 4, always set to an empty string
 * regardless of the shipment.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class UMSCHLAG_KD_NR extends Segment {

    public UMSCHLAG_KD_NR(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);


        setName("UMSCHLAG-KD-NR");
        setFormat("X");
        setLength(4);

        setValue("");
    }       
 
}
