/*
 * Declares the three-digit numeric field CONT-UEBERBREITE-RECHTS and always leaves it blank; the
 * shipment is only handed to the base class.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class CONT_UEBERBREITE_RECHTS extends Segment{
    public CONT_UEBERBREITE_RECHTS(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONT-UEBERBREITE-RECHTS");
        setLength(3);
        setFormat("N");
        setValue("");
    }
}
