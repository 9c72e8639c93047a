/*
 * Defines the POS-INHALT-ART field as 1 character wide with format code "X" and sets its value to
 * empty text, whatever the shipment holds.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 1
 */
public class POS_INHALT_ART extends Segment {

    public POS_INHALT_ART(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("POS-INHALT-ART");
        setLength(1);
        setFormat("X");
        setValue("");
    }
}
