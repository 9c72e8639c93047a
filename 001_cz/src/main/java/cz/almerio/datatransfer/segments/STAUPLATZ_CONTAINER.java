/*
 * Declares the seven-character STAUPLATZ-CONTAINER text field with an empty value, which X
 * formatting in getValue renders as seven spaces.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class STAUPLATZ_CONTAINER extends Segment {

    public STAUPLATZ_CONTAINER(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("STAUPLATZ-CONTAINER");
        setLength(7);
        setFormat("X");
        setValue("");
    }
}
