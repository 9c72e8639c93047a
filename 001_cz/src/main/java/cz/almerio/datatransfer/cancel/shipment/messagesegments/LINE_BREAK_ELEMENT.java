/*
 * Declares a segment whose length is the length of the platform line separator and which sets no
 * value.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class LINE_BREAK_ELEMENT extends Segment{

    public LINE_BREAK_ELEMENT(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);



        setName("LINE_BREAK_ELEMENT");
        setFormat("X");
        // Reads the line.separator system property at construction, so the length is 1 for "\n"
        // and 2 for "\r\n".
        setLength(System.getProperty("line.separator").length());

    }        
    
}
