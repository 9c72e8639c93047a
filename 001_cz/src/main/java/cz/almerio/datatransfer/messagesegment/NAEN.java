/*
 * Builds the NAEN record that closes the message: record id, version 01, client code, message
 * type, date and time, and the segment count as the last field added. It chains no next segment,
 * so the message ends here.
 */
package cz.almerio.datatransfer.messagesegment;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.segments.ANZAHL_SEGMENTE;
import cz.almerio.datatransfer.segments.AUFTR_GEBER_DBH_CODE;
import cz.almerio.datatransfer.segments.NACHRICHTEN_TYP;
import cz.almerio.datatransfer.segments.NACHRICHT_AM;
import cz.almerio.datatransfer.segments.NACHRICHT_UM;
import cz.almerio.datatransfer.segments.SEGMENT_ID;
import cz.almerio.datatransfer.segments.SEGMENT_VERSIONS_NR;

import java.util.ArrayList;

/**
 * Message end (Nachrichten-Ende). ANZAHL-SEGMENTE is read when the line is written, after every record
 * of the message has been counted.
 */
public class NAEN extends AMessageSegment {

    public NAEN(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        this.segments = new ArrayList<>();
        segments.add(new SEGMENT_ID(shipment, "NAEN"));
        segments.add(new SEGMENT_VERSIONS_NR(shipment, "01"));
        segments.add(new AUFTR_GEBER_DBH_CODE(shipment));
        segments.add(new NACHRICHTEN_TYP(shipment));
        segments.add(new NACHRICHT_AM(shipment));
        segments.add(new NACHRICHT_UM(shipment));
        segments.add(new ANZAHL_SEGMENTE(shipment));
    }

    /**
     * Returns 1 like GRPO, unlike the file-level FTKO and FTEN, which return 0 and are not counted
     * in ANZAHL-SEGMENTE.
     */
    @Override
    public int getInceremantValue() {
        return 1;
    }
}
