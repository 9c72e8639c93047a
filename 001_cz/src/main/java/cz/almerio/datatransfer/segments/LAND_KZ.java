/*
 * Builds the one-character LAND-KZ text field with an empty value, whatever the shipment holds.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class LAND_KZ extends Segment {

    public LAND_KZ(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("LAND-KZ");
        setLength(1);
        setFormat("X");
        setValue("");
    }

}
