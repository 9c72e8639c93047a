/*
 * Declares the twelve-character text field CONTAINER-SIEGEL-NR-1 and always leaves it blank; the
 * shipment is only handed to the base class.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class CONTAINER_SIEGEL_NR_1 extends Segment{
   public CONTAINER_SIEGEL_NR_1(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONTAINER-SIEGEL-NR-1");
        setLength(12);
        setFormat("X");
        setValue("");
    }
}
