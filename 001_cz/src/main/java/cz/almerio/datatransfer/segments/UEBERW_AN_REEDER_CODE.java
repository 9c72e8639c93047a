/*
 * Declares the three-character UEBERW-AN-REEDER-CODE text field with an empty value, so X
 * formatting in getValue pads it to three spaces; the shipment goes only to the base constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

///////////////////////////////////-----UEBERW AN REEDER CODE-----////////////////////////////////////////////////////
public class UEBERW_AN_REEDER_CODE extends Segment {
    public UEBERW_AN_REEDER_CODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("UEBERW-AN-REEDER-CODE");
        setLength(3);
        setFormat("X");
        setValue("");
    }
}
