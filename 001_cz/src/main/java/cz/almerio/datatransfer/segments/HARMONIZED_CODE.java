/*
 * Builds the HARMONIZED-CODE field as a 15-character text field of format "X" and always gives it
 * an empty value.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class HARMONIZED_CODE extends Segment {

    public HARMONIZED_CODE(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("HARMONIZED-CODE");
        setLength(15);
        setFormat("X");
        //povinné?
        setValue("");
    }
}
