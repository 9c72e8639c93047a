/*
 * Defines the 1-character SCHIFFS-IDENTIFIKATIONS-ART field with format code "X" and fixes its
 * value to "A" for every shipment.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 1
 */
public class SCHIFFS_IDENTIFIKATIONS_ART extends Segment {

    public SCHIFFS_IDENTIFIKATIONS_ART(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("SCHIFFS-IDENTIFIKATIONS-ART");
        setLength(1);
        setFormat("X");
        setValue("A");
    }
}
