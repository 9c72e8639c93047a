/*
 * Builds the SEGMENT_ID segment, format "X" and length 4, either without a value or with one
 * supplied by the caller.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class SEGMENT_ID extends Segment {



    /**
     * Sets no value, so the value stays whatever the Segment base starts with.
     */
    public SEGMENT_ID(Shipment shipment) throws  FileProcessingException, Exception {
        super(shipment);


        setName("SEGMENT_ID");
        setFormat("X");
        setLength(4);
        
    }       
    
    /**
     * Stores the caller's value as given. This overload declares FileCreationException instead of
     * FileProcessingException, though both overloads also declare Exception.
     */
    public SEGMENT_ID(Shipment shipment, String value) throws  FileCreationException, Exception {
        super(shipment);


        setName("SEGMENT_ID");
        setFormat("X");
        setLength(4);

        setValue(value);

    }     

}
