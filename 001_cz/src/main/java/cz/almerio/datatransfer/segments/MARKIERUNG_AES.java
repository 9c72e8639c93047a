/*
 * Builds the 42-character MARKIERUNG-AES text field and always leaves it empty, whatever the
 * shipment contains.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class MARKIERUNG_AES extends Segment {

    public MARKIERUNG_AES(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("MARKIERUNG-AES");
        setLength(42);
        setFormat("X");
        setValue("");
    }

}
