/*
 * Builds the four-character NIEDERLASSUNGS-NR-VERTRETER field with format "N" and an empty value.
 * The shipment is used only by the superclass.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class NIEDERLASSUNGS_NR_VERTRETER extends Segment {

    public NIEDERLASSUNGS_NR_VERTRETER(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("NIEDERLASSUNGS-NR-VERTRETER");
        setLength(4);
        setFormat("N");
        //povinné?
        setValue("");
    }

}
