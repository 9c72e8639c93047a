/*
 * Builds a segment of format "X" and length 5 whose value is the department of the officer
 * returned by shipment.getOfficerByOfficer().
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class AUFTR_GEBER_ABTEILUNG extends Segment {

    public AUFTR_GEBER_ABTEILUNG(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("AUFTR_GEBER_ABTEILUNG");
        setFormat("X");
        setLength(5);

        // The officer is dereferenced directly, so a shipment without an officer makes the
        // constructor throw NullPointerException.
        setValue(shipment.getOfficerByOfficer().getDepartment());

    }        
   
}
