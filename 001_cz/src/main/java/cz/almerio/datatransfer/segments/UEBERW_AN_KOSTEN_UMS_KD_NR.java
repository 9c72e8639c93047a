/*
 * Declares the four-character UEBERW-AN-KOSTEN-UMS-KD-NR text field with an empty value, so X
 * formatting in getValue pads it to four spaces; the shipment goes only to the base constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

////////////////////////////////-----UEBERW AN KOSTEN-UMS-KD-NR-----/////////////////////////////////////////////////
public class UEBERW_AN_KOSTEN_UMS_KD_NR extends Segment {
    public UEBERW_AN_KOSTEN_UMS_KD_NR(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("UEBERW-AN-KOSTEN-UMS-KD-NR");
        setLength(4);
        setFormat("X");
        setValue("");
    }
}
