/*
 * Defines the SCHIFF-NAME field as 18 characters wide with format code "X" and sets its value to
 * empty text, whatever the shipment holds.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 18
 */
public class SCHIFF_NAME extends Segment {

    public SCHIFF_NAME(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("SCHIFF-NAME");
        setLength(18);
        setFormat("X");
        setValue("");
    }
}
