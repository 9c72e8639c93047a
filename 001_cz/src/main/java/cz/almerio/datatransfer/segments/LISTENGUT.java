/*
 * Builds the 130-character LISTENGUT text field with an empty value, independent of the shipment.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class LISTENGUT extends Segment {

    public LISTENGUT(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("LISTENGUT");
        setLength(130);
        setFormat("X");
        setValue("");
    }

}
