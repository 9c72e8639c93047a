/*
 * Defines the SCHIFFS-REISE-NR field as 9 characters wide with format code "X" and sets its value
 * to empty text, whatever the shipment holds.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 9
 */
public class SCHIFFS_REISE_NR extends Segment {

    public SCHIFFS_REISE_NR(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("SCHIFFS-REISE-NR");
        setLength(9);
        setFormat("X");
        setValue("");
    }
}
