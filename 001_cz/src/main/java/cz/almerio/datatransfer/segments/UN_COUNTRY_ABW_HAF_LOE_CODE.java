/*
 * Declares the two-character UN-COUNTRY-ABW-HAF-LOE-CODE text field with an empty value, so X
 * formatting in getValue pads it to two spaces; the shipment goes only to the base constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

////////////////////////////////-----UN COUNTRY ABW HAF LOE CODE-----///////////////////////////////////////////////
public class UN_COUNTRY_ABW_HAF_LOE_CODE extends Segment {

    public UN_COUNTRY_ABW_HAF_LOE_CODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("UN-COUNTRY-ABW-HAF-LOE-CODE");
        setLength(2);
        setFormat("X");
        setValue("");
    }

}
