/*
 * Builds the FTKO segment for a shipment and, through its constructor, the whole chain below it.
 * It links a new NAKO as the next segment and a new FTEN as the end segment, and NAKO in turn
 * links STKO and NAEN. Constructing an FTKO therefore constructs all five segments, and an
 * exception from any of their fields propagates out of this constructor.
 */
package cz.almerio.datatransfer.cancel.shipment;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.AUFTR_GEBER_DBH_CODE;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.DATENAUSTAUSCHREFERENZ;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.SEGMENT_ID;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.VERFAHRENS_ID;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.AMessageSegment;

import java.util.ArrayList;

public class FTKO extends AMessageSegment{
    
    public FTKO(Shipment shipment, String fileName) throws FileProcessingException, Exception{
        super(shipment);

        this.segments = new ArrayList<>();
        
        segments.add(new SEGMENT_ID(shipment, "FTKO"));
        segments.add(new SEGMENT_VERSIONS_NR(shipment));
        segments.add(new AUFTR_GEBER_DBH_CODE(shipment));
        segments.add(new VERFAHRENS_ID(shipment));
        // fileName reaches only this field; every other field is built from the shipment alone.
        segments.add(new DATENAUSTAUSCHREFERENZ(shipment, fileName));
        
        this.setNextMessageSegment(new NAKO(shipment));
        this.setEndParSegment(new FTEN(shipment));
    }

    @Override
    public int getInceremantValue() {
        return 0;
    }
    
}
