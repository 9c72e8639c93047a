/*
 * Declares the eight-character TRUCKER-DBH-CODE text field with an empty value, so X formatting in
 * getValue pads it to eight spaces; the shipment goes only to the base constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

///////////////////////////////////-----TRUCKER DBH CODE-----///////////////////////////////////////////////////////////
public class TRUCKER_DBH_CODE extends Segment {
    public TRUCKER_DBH_CODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("TRUCKER-DBH-CODE");
        setLength(8);
        setFormat("X");
        setValue("");
    }
}
