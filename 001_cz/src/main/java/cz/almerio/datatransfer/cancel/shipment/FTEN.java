/*
 * Builds the FTEN segment for a shipment from five fields in fixed order: identifier, version
 * number, creation date, creation time and message count. FTKO constructs one of these as its end
 * segment, so one exists whenever an FTKO does.
 */
package cz.almerio.datatransfer.cancel.shipment;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.ANZAHL_NACHRICHTEN;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.DATUM_ERSTELLUNG;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.SEGMENT_ID;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.ZEIT_ERSTELLUNG;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.AMessageSegment;

import java.util.ArrayList;

public class FTEN extends AMessageSegment{
    
    public FTEN(Shipment shipment) throws FileProcessingException, Exception{
        super(shipment);
        // Each instance gets a fresh list, so field objects are never shared between segments,
        // even though every field takes the same shipment.
        this.segments = new ArrayList<>();
        
        segments.add(new SEGMENT_ID(shipment, "FTEN"));
        segments.add(new SEGMENT_VERSIONS_NR(shipment));
        segments.add(new DATUM_ERSTELLUNG(shipment));
        segments.add(new ZEIT_ERSTELLUNG(shipment));
        segments.add(new ANZAHL_NACHRICHTEN(shipment));
    }

    @Override
    public int getInceremantValue() {
        return 0;
    }
    
}
