/*
 * Builds the MAKLER-BUCHUNGSNUMMER text field, 15 characters long, with an empty value. Nothing is
 * read from the shipment here.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class MAKLER_BUCHUNGSNUMMER extends Segment {

    public MAKLER_BUCHUNGSNUMMER(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("MAKLER-BUCHUNGSNUMMER");
        setLength(15);
        setFormat("X");
        //povinné?
        setValue("");
    }

}
