/*
 * Builds the one-character MAERK-ART-CODE text field and sets it to an empty value. The shipment
 * is only handed to the superclass.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class MAERK_ART_CODE extends Segment {
    public MAERK_ART_CODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("MAERK-ART-CODE");
        setLength(1);
        setFormat("X");
        //povinné?
        setValue("");
    }
}
