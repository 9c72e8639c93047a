/*
 * Builds the eight-character MAKLER-DBH-CODE text field with an empty value. The shipment is only
 * handed to the superclass.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class MAKLER_DBH_CODE  extends Segment {

    public MAKLER_DBH_CODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("MAKLER-DBH-CODE");
        setLength(8);
        setFormat("X");
        //povinné?
        setValue("");
    }

}
