/*
 * Builds the DATZ message segment for a shipment as an ordered list of four fields: the DATZ
 * identifier, the version number, the shipment's global DATZ content and a line-break element.
 * Unlike FTKO and NAKO, it links no next or end segment.
 */
package cz.almerio.datatransfer.cancel.shipment;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.DATZ_GLOBAL;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.LINE_BREAK_ELEMENT;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.SEGMENT_ID;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.AMessageSegment;

import java.util.ArrayList;

public class DATZ extends AMessageSegment{
    
    public DATZ(Shipment shipment) throws FileProcessingException, Exception{
        super(shipment);
        this.segments = new ArrayList<>();
        
        segments.add(new SEGMENT_ID(shipment, "DATZ"));
        segments.add(new SEGMENT_VERSIONS_NR(shipment));
        segments.add(new DATZ_GLOBAL(shipment));
        segments.add(new LINE_BREAK_ELEMENT(shipment));
    }

    @Override
    public int getInceremantValue() {
        // Returns 0, like every other segment in this package except NAEN.
        return 0;
    }
    
}
