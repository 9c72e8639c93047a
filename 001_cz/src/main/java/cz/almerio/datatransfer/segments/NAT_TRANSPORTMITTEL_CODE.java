/*
 * Builds the three-character NAT-TRANSPORTMITTEL-CODE text field and sets an empty value. Nothing
 * is read from the shipment.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class NAT_TRANSPORTMITTEL_CODE extends Segment {

    public NAT_TRANSPORTMITTEL_CODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("NAT-TRANSPORTMITTEL-CODE");
        setLength(3);
        setFormat("X");
        //povinné?
        setValue("");
    }
}
