/*
 * Declares the four-character STOFF-NR text field with an empty value, which X formatting in
 * getValue renders as four spaces.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class STOFF_NR  extends Segment {

    public STOFF_NR(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("STOFF-NR");
        setLength(4);
        setFormat("X");
        setValue("");
    }
}
