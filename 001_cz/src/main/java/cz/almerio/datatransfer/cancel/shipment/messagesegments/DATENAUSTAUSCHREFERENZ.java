/*
 * Offers two constructors for the DATENAUSTAUSCHREFERENZ segment, format "X" and length 6. One
 * sets an empty value; the other stores the given file name.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class DATENAUSTAUSCHREFERENZ extends Segment {

    public DATENAUSTAUSCHREFERENZ(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

            setName("DATENAUSTAUSCHREFERENZ");
            setFormat("X");
            setLength(6);

            setValue("");

    }        
    
    /**
     * Passes fileName to setValue unchanged, with no trimming to the 6-character length in this
     * class.
     */
    public DATENAUSTAUSCHREFERENZ(Shipment shipment, String fileName) throws FileProcessingException, Exception {
        super(shipment);

        setName("DATENAUSTAUSCHREFERENZ");
        setFormat("X");
        setLength(6);

        setValue(fileName);
    }        
}
