/*
 * Defines the RECHNUNGSEMPF-DBH-CODE field as 8 characters wide with format code "X" and sets its
 * value to empty text, whatever the shipment holds.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 8
 */
public class RECHNUNGSEMPF_DBH_CODE extends Segment {

    public RECHNUNGSEMPF_DBH_CODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("RECHNUNGSEMPF-DBH-CODE");
        setLength(8);
        setFormat("X");
        setValue("");
    }
}
