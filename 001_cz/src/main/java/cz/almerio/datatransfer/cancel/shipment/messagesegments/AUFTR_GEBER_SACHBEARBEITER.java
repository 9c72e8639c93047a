/*
 * Builds a segment of format "X" and length 15 holding the name of the officer returned by
 * shipment.getOfficerByOfficer().
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class AUFTR_GEBER_SACHBEARBEITER extends Segment {

    public AUFTR_GEBER_SACHBEARBEITER(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("AUFTR-GEBER-SACHBEARBEITER");
        setFormat("X");
        setLength(15);

        // Requires the shipment to have an officer; otherwise the chained getter throws
        // NullPointerException.
        setValue(shipment.getOfficerByOfficer().getName());

    }    
    
}
