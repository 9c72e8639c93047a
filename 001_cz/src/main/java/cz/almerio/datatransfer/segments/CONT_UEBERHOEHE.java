/*
 * Declares the three-digit numeric field CONT-UEBERHOEHE and always leaves it blank; the shipment
 * is only handed to the base class.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class CONT_UEBERHOEHE extends Segment{
   public CONT_UEBERHOEHE(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONT-UEBERHOEHE");
        setLength(3);
        setFormat("N");
        setValue("");
    } 
}
