/*
 * Defines the QUITTUNGS-CODE field as 4 characters wide with format code "X" and sets its value to
 * empty text, whatever the shipment holds.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 4
 */
public class QUITTUNGS_CODE extends Segment {

    public QUITTUNGS_CODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("QUITTUNGS-CODE");
        setLength(4);
        setFormat("X");
        setValue("");
    }
}
