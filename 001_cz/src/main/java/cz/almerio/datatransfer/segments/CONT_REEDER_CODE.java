/*
 * Declares the four-character text field CONT-REEDER-CODE and always leaves it blank; the shipment
 * is only handed to the base class.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class CONT_REEDER_CODE extends Segment{
    public CONT_REEDER_CODE(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONT-REEDER-CODE");
        setLength(4);
        setFormat("X");
        setValue("");
    }
}
