/*
 * Builds the STZE message segment for a shipment as an ordered list of four fields: the STZE
 * identifier, the version number, the shipment's global STZE content and a line-break element.
 * Like DATZ, it links no next or end segment.
 */
package cz.almerio.datatransfer.cancel.shipment;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.LINE_BREAK_ELEMENT;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.SEGMENT_ID;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.STZE_GLOBAL;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.AMessageSegment;

import java.util.ArrayList;

public class STZE extends AMessageSegment{
    
    public STZE(Shipment shipment) throws FileProcessingException, Exception{
        super(shipment);
        this.segments = new ArrayList<>();
        
        segments.add(new SEGMENT_ID(shipment, "STZE"));
        segments.add(new SEGMENT_VERSIONS_NR(shipment));
        segments.add(new STZE_GLOBAL(shipment));
        segments.add(new LINE_BREAK_ELEMENT(shipment));
    }

    @Override
    public int getInceremantValue() {
        // Returns 0, like every other segment in this package except NAEN.
        return 0;
    }
    
}
