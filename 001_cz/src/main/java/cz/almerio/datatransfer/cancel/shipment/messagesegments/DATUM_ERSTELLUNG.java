/*
 * Builds the DATUM-ERSTELLUNG segment, format "D" and length 8, by formatting the current system
 * time with CoreConfig.MESSAGE_DATE_FROMAT.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.CoreConfig;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class DATUM_ERSTELLUNG extends Segment {

    public DATUM_ERSTELLUNG(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("DATUM-ERSTELLUNG");
        setFormat("D");
        setLength(8);

        
        // The time is read once, when the segment is constructed, so building it again later
        // yields a fresh value.
        setValue(CoreConfig.MESSAGE_DATE_FROMAT.format(System.currentTimeMillis()));
    }        
    
}
