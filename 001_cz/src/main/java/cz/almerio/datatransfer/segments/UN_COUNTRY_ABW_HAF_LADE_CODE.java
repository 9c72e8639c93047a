/*
 * Declares the two-character UN-COUNTRY-ABW-HAF-LADE-CODE text field with an empty value, so X
 * formatting in getValue pads it to two spaces; the shipment goes only to the base constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/////////////////////////////-----UN COUNTRY ABW HAF LADE CODE-----////////////////////////////////////////////////////
public class UN_COUNTRY_ABW_HAF_LADE_CODE extends Segment {

    public UN_COUNTRY_ABW_HAF_LADE_CODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("UN-COUNTRY-ABW-HAF-LADE-CODE");
        setLength(2);
        setFormat("X");
        setValue("");
    }

}
