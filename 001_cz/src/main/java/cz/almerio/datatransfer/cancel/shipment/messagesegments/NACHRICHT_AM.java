/*
 * Builds the NACHRICHT-AM segment, format "D" and length 8, from the current time formatted by
 * CoreConfig.MESSAGE_DATE_FROMAT, the same formatter DATUM_ERSTELLUNG uses.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.CoreConfig;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class NACHRICHT_AM extends Segment {

    public NACHRICHT_AM(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("NACHRICHT-AM");
        setFormat("D");
        setLength(8);


        // Each such segment reads the clock on its own, so two segments built moments apart can
        // carry different values.
        setValue(CoreConfig.MESSAGE_DATE_FROMAT.format(System.currentTimeMillis()));

    }        
  
}
