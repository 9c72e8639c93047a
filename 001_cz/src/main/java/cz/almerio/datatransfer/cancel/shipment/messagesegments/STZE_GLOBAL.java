/*
 * Declares the STZE_GLOBAL segment with format "X" and length 41. The constructor sets no value,
 * so only the shipment, name, format and length reach the base.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class STZE_GLOBAL extends Segment{

    public STZE_GLOBAL (Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("STZE_GLOBAL");
        setFormat("X");
        setLength(41);
    }        
    
}
