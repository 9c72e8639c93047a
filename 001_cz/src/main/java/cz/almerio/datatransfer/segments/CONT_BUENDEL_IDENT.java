/*
 * Declares the two-character text field CONT-BUENDEL-IDENT and always leaves it blank; the
 * shipment is only handed to the base class.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class CONT_BUENDEL_IDENT extends Segment{
   public CONT_BUENDEL_IDENT(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONT-BUENDEL-IDENT");
        setLength(2);
        setFormat("X");
        setValue("");
    } 
}
