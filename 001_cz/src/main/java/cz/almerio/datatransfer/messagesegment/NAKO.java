/*
 * Builds the NAKO record for a shipment from four field segments in fixed order, then links an
 * AUKO record to follow it and a NAEN record to close it.
 */
package cz.almerio.datatransfer.messagesegment;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.segments.AUFTR_GEBER_DBH_CODE;
import cz.almerio.datatransfer.segments.NACHRICHTEN_TYP;
import cz.almerio.datatransfer.segments.SEGMENT_ID;
import cz.almerio.datatransfer.segments.SEGMENT_VERSIONS_NR;

import java.util.ArrayList;

public class NAKO extends AMessageSegment {

    public NAKO(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        this.segments = new ArrayList<>();
        segments.add(new SEGMENT_ID(shipment, "NAKO"));
        segments.add(new SEGMENT_VERSIONS_NR(shipment, "01"));
        segments.add(new AUFTR_GEBER_DBH_CODE(shipment));
        segments.add(new NACHRICHTEN_TYP(shipment));

        // Both linked records are constructed right here with the same shipment, so any exception
        // from their constructors also leaves this constructor.
        setNextMessageSegment(new AUKO(shipment));
        setEndParSegment(new NAEN(shipment));
    }

    @Override
    public int getInceremantValue() {
        return 1;
    }
}
