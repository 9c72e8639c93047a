package cz.almerio.datatransfer.messagesegment;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.segments.AUFTR_GEBER_DBH_CODE;
import cz.almerio.datatransfer.segments.DATENAUSTAUSCHREFERENZ;
import cz.almerio.datatransfer.segments.SEGMENT_ID;
import cz.almerio.datatransfer.segments.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.segments.VERFAHRENS_ID;

import java.util.ArrayList;

/**
 * File header (Filetransfer-Kopf) of the outgoing DBH message. It chains the message (NAKO) as the
 * next segment and FTEN as the closing one; like the file trailer it is not counted in
 * ANZAHL-SEGMENTE.
 */
public class FTKO extends AMessageSegment {

    public FTKO(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        this.segments = new ArrayList<>();
        segments.add(new SEGMENT_ID(shipment, "FTKO"));
        segments.add(new SEGMENT_VERSIONS_NR(shipment, "01"));
        segments.add(new AUFTR_GEBER_DBH_CODE(shipment));
        segments.add(new VERFAHRENS_ID(shipment));
        segments.add(new DATENAUSTAUSCHREFERENZ(shipment));
        // The message body hangs off the header as its next segment.
        setNextMessageSegment(new NAKO(shipment));
        // FTEN is chained as the closing segment, so it follows the whole message.
        setEndParSegment(new FTEN(shipment));
    }

    /**
     * 0: the header is not a record of the message.
     */
    @Override
    public int getInceremantValue() {
        return 0;
    }
}
