/*
 * Builds the five-character NACHRICHTEN-TYP text field with the fixed value "AUFTR", which exactly
 * fills its length.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class NACHRICHTEN_TYP extends Segment {

    public NACHRICHTEN_TYP(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("NACHRICHTEN-TYP");
        setLength(5);
        setFormat("X");
        setValue("AUFTR");
    }
}
