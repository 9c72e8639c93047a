/*
 * Declares the three-digit numeric field CONT-UEBERLAENGE-HINTEN and always leaves it blank; the
 * shipment is only handed to the base class.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class CONT_UEBERLAENGE_HINTEN extends Segment{
    public CONT_UEBERLAENGE_HINTEN(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONT-UEBERLAENGE-HINTEN");
        setLength(3);
        setFormat("N");
        setValue("");
    }
}
