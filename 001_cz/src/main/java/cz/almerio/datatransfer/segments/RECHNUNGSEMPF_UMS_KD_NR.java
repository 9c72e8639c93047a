/*
 * Defines the RECHNUNGSEMPF-UMS-KD-NR field as 10 characters wide with format code "X" and sets
 * its value to empty text, whatever the shipment holds.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 10
 */
public class RECHNUNGSEMPF_UMS_KD_NR extends Segment {

    public RECHNUNGSEMPF_UMS_KD_NR(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("RECHNUNGSEMPF-UMS-KD-NR");
        setLength(10);
        setFormat("X");
        setValue("");
    }
}
