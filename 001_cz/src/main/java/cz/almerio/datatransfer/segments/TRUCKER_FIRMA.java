/*
 * Declares the twelve-character TRUCKER-FIRMA text field with an empty value, so X formatting in
 * getValue pads it to twelve spaces; the shipment goes only to the base constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

////////////////////////////////////-----TRUCKER FIRMA-----//////////////////////////////////////////////////////////
public class TRUCKER_FIRMA extends Segment {
    public TRUCKER_FIRMA(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("TRUCKER-FIRMA");
        setLength(12);
        setFormat("X");
        setValue("");
    }
}
