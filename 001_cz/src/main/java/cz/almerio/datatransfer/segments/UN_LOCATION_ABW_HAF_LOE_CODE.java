/*
 * Declares the three-character UN-LOCATION-ABW-HAF-LOE-CODE text field with an empty value, so X
 * formatting in getValue pads it to three spaces; the shipment goes only to the base constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/////////////////////////////////////-----UN LOCATION ABW HAF LOE CODE-----///////////////////////////////////////////
public class UN_LOCATION_ABW_HAF_LOE_CODE extends Segment {

    public UN_LOCATION_ABW_HAF_LOE_CODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("UN-LOCATION-ABW-HAF-LOE-CODE");
        setLength(3);
        setFormat("X");
        setValue("");
    }

}
