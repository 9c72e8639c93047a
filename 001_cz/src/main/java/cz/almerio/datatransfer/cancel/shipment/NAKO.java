/*
 * Builds the NAKO segment for a shipment from its identifier, version number, client code and
 * message type. It links a new STKO as its next segment and a new NAEN as its end segment. FTKO
 * creates it as its own next segment, so the chain runs FTKO, NAKO, STKO, with NAEN and FTEN as
 * the end segments.
 */
package cz.almerio.datatransfer.cancel.shipment;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.AUFTR_GEBER_DBH_CODE;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.NACHRICHTEN_TYP;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.SEGMENT_ID;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.AMessageSegment;

import java.util.ArrayList;

public class NAKO extends AMessageSegment{
    
    public NAKO(Shipment shipment) throws FileProcessingException, Exception{
        super(shipment);
        this.segments = new ArrayList<>();
        
        segments.add(new SEGMENT_ID(shipment, "NAKO"));
        segments.add(new SEGMENT_VERSIONS_NR(shipment));
        segments.add(new AUFTR_GEBER_DBH_CODE(shipment));
        segments.add(new NACHRICHTEN_TYP(shipment));
        
        this.setNextMessageSegment(new STKO(shipment));
        this.setEndParSegment(new NAEN(shipment));
    }

    @Override
    public int getInceremantValue() {
        return 0;
    }
    
}
