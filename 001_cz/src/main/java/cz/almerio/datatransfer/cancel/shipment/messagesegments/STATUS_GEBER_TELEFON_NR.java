/*
 * Builds the STATUS-GEBER-TELEFON-NR segment with format "X" and length 14. It always sets an
 * empty value, taking nothing from the shipment.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class STATUS_GEBER_TELEFON_NR extends Segment{


    public STATUS_GEBER_TELEFON_NR(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("STATUS-GEBER-TELEFON-NR");
        setFormat("X");
        setLength(14);

        setValue("");
    }      
    
}
