/*
 * Declares a four-character text field with an empty value, so X formatting in getValue pads it to
 * four spaces; the shipment goes only to the base constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

///////////////////////////////-----UMSCHLAG KD MAKLER NUMMER-----/////////////////////////////////////////////////////
public class UMSCHLAG_KD_MAKLER_NR extends Segment {
    public UMSCHLAG_KD_MAKLER_NR(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("  UMSCHLAG-KD-MAKLER-NR");
        setLength(4);
        setFormat("X");
        setValue("");
    }
}
