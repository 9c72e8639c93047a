/*
 * Declares the three-character text field CONT-BEFOERDER-ART-CODE and always leaves it blank; the
 * shipment is only handed to the base class.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class CONT_BEFOERDER_ART_CODE extends Segment{
   public CONT_BEFOERDER_ART_CODE(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONT-BEFOERDER-ART-CODE");
        setLength(3);
        setFormat("X");
        setValue("");
    } 
}
