/*
 * Builds the 20-character KOMMUNIKATIONS-TELEFON-NR field with an empty value. It calls no
 * setFormat, unlike its sibling segments.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class KOMMUNIKATIONS_TELEFON_NR extends Segment {
    public KOMMUNIKATIONS_TELEFON_NR(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("KOMMUNIKATIONS-TELEFON-NR");

        setValue("");
        setLength(20);
    }

}
