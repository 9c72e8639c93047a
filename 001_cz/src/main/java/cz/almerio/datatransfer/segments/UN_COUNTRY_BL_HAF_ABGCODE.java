/*
 * Declares the two-character UN-COUNTRY-BL-HAF-ABGCODE text field with an empty value, so X
 * formatting in getValue pads it to two spaces; the shipment goes only to the base constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

///////////////////////////////-----UN COUNTRY BL HAF ABGCODE-----//////////////////////////////////////////////////
public class UN_COUNTRY_BL_HAF_ABGCODE extends Segment {

    public UN_COUNTRY_BL_HAF_ABGCODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("UN-COUNTRY-BL-HAF-ABGCODE");
        setLength(2);
        setFormat("X");
        setValue("");

    }


}
