/*
 * Builds the six-character LKW-UMSCHLAG-AVIS-NR text field with an empty value, regardless of the
 * shipment.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class LKW_UMSCHLAG_AVIS_NR extends Segment {
    public LKW_UMSCHLAG_AVIS_NR(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("LKW-UMSCHLAG-AVIS-NR");
        setLength(6);
        setFormat("X");
        setValue("");
    }
}
