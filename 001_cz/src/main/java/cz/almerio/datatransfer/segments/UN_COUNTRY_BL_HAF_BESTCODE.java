/*
 * Declares the two-character UN-COUNTRY-BL-HAF-BESTCODE text field with an empty value, so X
 * formatting in getValue pads it to two spaces; the shipment goes only to the base constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

//////////////////////////////-----UN Country Bl Haf Bestimmungscode-----///////////////////////////////////////////
public class UN_COUNTRY_BL_HAF_BESTCODE extends Segment {

    public UN_COUNTRY_BL_HAF_BESTCODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("UN-COUNTRY-BL-HAF-BESTCODE");
        setLength(2);
        setFormat("X");
        setValue("");
    }

}
