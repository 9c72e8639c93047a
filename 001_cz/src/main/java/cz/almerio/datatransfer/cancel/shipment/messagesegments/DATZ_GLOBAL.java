/*
 * Declares the DATZ_GLOBAL segment with format "X" and length 28. The constructor sets no value,
 * leaving it at whatever the Segment base holds.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class DATZ_GLOBAL extends Segment{

    public DATZ_GLOBAL(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("DATZ_GLOBAL");
        setFormat("X");
        setLength(28);
        
    }        
    
}
