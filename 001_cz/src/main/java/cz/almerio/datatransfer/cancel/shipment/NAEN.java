/*
 * Builds the NAEN segment for a shipment from seven fields in fixed order: identifier, version
 * number, client code, message type, message date, message time and segment count. NAKO creates
 * one as its end segment.
 */
package cz.almerio.datatransfer.cancel.shipment;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.ANZAHL_SEGMENTE;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.AUFTR_GEBER_DBH_CODE;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.NACHRICHTEN_TYP;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.NACHRICHT_AM;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.NACHRICHT_UM;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.SEGMENT_ID;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.AMessageSegment;

import java.util.ArrayList;

public class NAEN extends AMessageSegment{
    
    public NAEN(Shipment shipment) throws FileProcessingException, Exception{
        super(shipment);
        this.segments = new ArrayList<>();
        
        segments.add(new SEGMENT_ID(shipment, "NAEN"));
        segments.add(new SEGMENT_VERSIONS_NR(shipment));
        segments.add(new AUFTR_GEBER_DBH_CODE(shipment));
        segments.add(new NACHRICHTEN_TYP(shipment));
        segments.add(new NACHRICHT_AM(shipment));
        segments.add(new NACHRICHT_UM(shipment));
        segments.add(new ANZAHL_SEGMENTE(shipment));
    }

    @Override
    public int getInceremantValue() {
        // NAEN is the only segment in this package that returns 1; all the others return 0. The
        // value is fixed per segment type, not computed from the shipment.
        return 1;
    }
    
}
