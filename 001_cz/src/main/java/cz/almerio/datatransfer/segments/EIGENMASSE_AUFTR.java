/*
 * Declares the numeric field EIGENMASSE-AUFTR with length 16.6 and always leaves it blank; nothing
 * is read from the shipment.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class EIGENMASSE_AUFTR extends Segment{
    public EIGENMASSE_AUFTR(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("EIGENMASSE-AUFTR");
        setLength(16.6);
        setFormat("N");
        setValue("");
    }
}
