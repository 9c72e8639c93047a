/*
 * Builds the KUNDEN-INTERNE-SCHIFF-REF text field, 15 characters long, and leaves it empty. The
 * shipment is used only by the superclass constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class KUNDEN_INTERNE_SCHIFF_REF extends Segment {
    public KUNDEN_INTERNE_SCHIFF_REF(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("KUNDEN-INTERNE-SCHIFF-REF");
        setLength(15);
        setFormat("X");
        //povinné?
        setValue("");
    }

}
