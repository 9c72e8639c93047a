/*
 * Builds the one-character HAUPTMAERK-ART text field. The shipment is only handed to the
 * superclass, and the value is left empty.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class HAUPTMAERK_ART extends Segment {

    public HAUPTMAERK_ART(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("HAUPTMAERK-ART");
        setLength(1);
        setFormat("X");
        //povinné?
        setValue("");
    }

}
