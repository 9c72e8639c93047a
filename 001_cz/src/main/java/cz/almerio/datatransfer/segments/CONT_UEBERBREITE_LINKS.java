/*
 * Declares the three-digit numeric field CONT-UEBERBREITE-LINKS and always leaves it blank; the
 * shipment is only handed to the base class.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class CONT_UEBERBREITE_LINKS extends Segment{
    public CONT_UEBERBREITE_LINKS(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONT-UEBERBREITE-LINKS");
        setLength(3);
        setFormat("N");
        setValue("");
    }
}
