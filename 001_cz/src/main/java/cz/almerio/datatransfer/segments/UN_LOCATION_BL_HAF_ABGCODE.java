/*
 * Declares the three-character UN-LOCATION-BL-HAF-ABGCODE text field with an empty value, so X
 * formatting in getValue pads it to three spaces; the shipment goes only to the base constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

//////////////////////////////-----UN LOCATION BL HAF ABGCODE-----///////////////////////////////////////////////////
public class UN_LOCATION_BL_HAF_ABGCODE extends Segment {

    public UN_LOCATION_BL_HAF_ABGCODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("UN-LOCATION-BL-HAF-ABGCODE");
        setLength(3);
        setFormat("X");
        setValue("");
    }

}
