/*
 * Declares the five-digit numeric field CONT-GEWICHT-NETTO and always leaves it blank; no weight
 * is read from the shipment.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class CONT_GEWICHT_NETTO extends Segment{
    public CONT_GEWICHT_NETTO(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONT-GEWICHT-NETTO");
        setLength(5);
        setFormat("N");
        setValue("");
    }
}
