/*
 * Builds the IDENTIFIKATIONS-NR-ANMELDER text field, 17 characters wide, with an empty value. The
 * shipment is used only for the superclass constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class IDENTIFIKATIONS_NR_ANMELDER extends Segment {

    public IDENTIFIKATIONS_NR_ANMELDER(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("IDENTIFIKATIONS-NR-ANMELDER");
        setLength(17);
        setFormat("X");
        //povinné?
        setValue("");
    }

}
