/*
 * Defines the RECHNUNGSEMPF-REWE field as 2 characters wide with format code "X" and sets its
 * value to empty text, whatever the shipment holds.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 2
 */
public class RECHNUNGSEMPF_REWE extends Segment {

    public RECHNUNGSEMPF_REWE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("RECHNUNGSEMPF-REWE");
        setLength(2);
        setFormat("X");
        setValue("");
    }
}
