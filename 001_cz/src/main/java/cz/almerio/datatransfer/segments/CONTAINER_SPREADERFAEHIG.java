/*
 * Declares a one-character text field named VERLADEANWEISUNG and always leaves it blank; the
 * shipment is only handed to the base class constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class CONTAINER_SPREADERFAEHIG extends Segment{
   public CONTAINER_SPREADERFAEHIG(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("VERLADEANWEISUNG");
        setLength(1);
        setFormat("X");
        setValue("");
    }
}
