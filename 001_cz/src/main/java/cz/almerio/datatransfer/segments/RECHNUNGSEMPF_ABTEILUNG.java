/*
 * Defines the RECHNUNGSEMPF-ABTEILUNG field as 5 characters wide with format code "X" and sets its
 * value to empty text, whatever the shipment holds.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 5
 */
public class RECHNUNGSEMPF_ABTEILUNG extends Segment {

    public RECHNUNGSEMPF_ABTEILUNG(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("RECHNUNGSEMPF-ABTEILUNG");
        setLength(5);
        setFormat("X");
        setValue("");
    }
}
