/*
 * Defines the SCHIFF-RUF-CODE field as 7 characters wide with format code "X" and sets its value
 * to empty text, whatever the shipment holds.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 7
 */
public class SCHIFF_RUF_CODE extends Segment {

    public SCHIFF_RUF_CODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("SCHIFF-RUF-CODE");
        setLength(7);
        setFormat("X");
        setValue("");
    }
}
