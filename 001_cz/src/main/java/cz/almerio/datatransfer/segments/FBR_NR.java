/*
 * Declares the nine-digit numeric field FBR-NR and always leaves it blank; the shipment is only
 * handed to the base class.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class FBR_NR extends Segment{

    public FBR_NR(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("FBR-NR");
        setLength(9);
        setFormat("N");
        setValue("");
    }
    
}
