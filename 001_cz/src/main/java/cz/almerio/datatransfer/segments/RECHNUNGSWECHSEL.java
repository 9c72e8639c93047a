/*
 * Defines the RECHNUNGSWECHSEL field as 2 characters wide with format code "X" and sets its value
 * to empty text, whatever the shipment holds.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 2
 */
public class RECHNUNGSWECHSEL extends Segment {

    public RECHNUNGSWECHSEL(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("RECHNUNGSWECHSEL");
        setLength(2);
        setFormat("X");
        setValue("");
    }
}
