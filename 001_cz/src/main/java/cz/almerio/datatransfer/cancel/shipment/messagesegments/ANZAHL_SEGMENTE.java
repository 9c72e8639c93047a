/*
 * Builds the ANZAHL-SEGMENTE segment with format "N" and length 4. Its value is the constant
 * "0003", whose four digits exactly fill the declared length.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class ANZAHL_SEGMENTE extends Segment {

    public ANZAHL_SEGMENTE(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("ANZAHL-SEGMENTE");
        setFormat("N");
        setLength(4);

        setValue("0003");

    }       
    
}
