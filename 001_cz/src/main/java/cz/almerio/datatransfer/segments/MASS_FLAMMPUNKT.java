/*
 * Builds the one-character MASS-FLAMMPUNKT text field with the fixed value "C", independent of the
 * shipment's data.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class MASS_FLAMMPUNKT extends Segment {

    public MASS_FLAMMPUNKT(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("MASS-FLAMMPUNKT");
        setLength(1);
        setFormat("X");
        //povinné?
        setValue("C");
    }
}
