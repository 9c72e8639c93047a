/*
 * Fills a mandatory six-character text field with the last six characters of the shipment id's
 * text form.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class DATENAUSTAUSCHREFERENZ extends Segment{
    public DATENAUSTAUSCHREFERENZ(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("DATENAUSTAUSCHREFERENZ");
        setLength(6);
        setFormat("X");
        setNotNull(true);
        // The id is read outside the try block, so a failure here propagates instead of falling
        // back.
        String val = String.valueOf(shipment.getId());
        try{
           // Example: id 1234567 gives "234567", while id 42 stays "42", because a text of six
           // characters or fewer is used whole.
           setValue(val.length()> 6 ? val.substring(val.length() - 6 ,val.length()) : val);
        }catch(Exception E){
            setValue("ASAP");
        } 
    }
}
