/*
 * Builds the NACHRICHT-UM segment with format "D" and length 8 from the current time formatted by
 * CoreConfig.MESSAGE_DATE_FROMAT_ZEIT.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.CoreConfig;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class NACHRICHT_UM extends Segment{

    public NACHRICHT_UM(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("NACHRICHT-UM");
        setFormat("D");
        setLength(8);



        // Keeps only the first 8 characters. Formatted text shorter than 8 characters would make
        // substring throw StringIndexOutOfBoundsException.
        setValue(CoreConfig.MESSAGE_DATE_FROMAT_ZEIT.format(System.currentTimeMillis()).substring(0, 8));

    }    
        
}
