/*
 * Declares the eight-character UEBERW-VON-DBH-CODE text field with an empty value, so X formatting
 * in getValue pads it to eight spaces; the shipment goes only to the base constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

///////////////////////////////////-----UEBERW VON DBH CODE-----//////////////////////////////////////////////////////
public class UEBERW_VON_DBH_CODE extends Segment {
    public UEBERW_VON_DBH_CODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("UEBERW-VON-DBH-CODE");
        setLength(8);
        setFormat("X");
        setValue("");
    }
}
