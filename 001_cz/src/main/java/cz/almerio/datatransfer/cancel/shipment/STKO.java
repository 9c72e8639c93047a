/*
 * Builds the STKO status segment for a shipment. After the identifier and version number come the
 * order reference and running numbers, status codes, the status giver's contact details, the
 * status date and time, customer references, the client's department, position and clerk, and then
 * monitoring fields. It links no further segment; NAKO creates it as its next segment. Every field
 * object is built from the same shipment, and if any of their constructors throws, the whole
 * segment is aborted.
 */
package cz.almerio.datatransfer.cancel.shipment;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.AUFTRAGS_STATUS_CODE;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.AUFTR_GEBER_ABTEILUNG;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.AUFTR_GEBER_POSITION;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.AUFTR_GEBER_SACHBEARBEITER;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.AUFTR_KOPF_LFD_NR;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.AUFTR_POSITION_LFD_NR;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.AUFTR_REFERENZ_NR;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.KUNDEN_REFERENZ;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.MONITUR_AUFTR_STATUS_CODE;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.MONITUR_CODE;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.MONITUR_LFD_NR;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.SEGMENT_ID;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.STATUS_AM;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.STATUS_DURCH_DBH_CODE;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.STATUS_GEBER_SACHBEARBEITER;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.STATUS_GEBER_TELEFON_NR;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.STATUS_UM;
import cz.almerio.datatransfer.cancel.shipment.messagesegments.UMSCHLAG_KD_NR;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.AMessageSegment;

import java.util.ArrayList;

public class STKO extends AMessageSegment{
    
    public STKO(Shipment shipment) throws FileProcessingException, Exception{
        super(shipment);
        this.segments = new ArrayList<>();
        
        segments.add(new SEGMENT_ID(shipment, "STKO"));
        segments.add(new SEGMENT_VERSIONS_NR(shipment));
        // The order reference, header running number and position running number come before the
        // status codes; insertion order is the only ordering the list keeps.
        segments.add(new AUFTR_REFERENZ_NR(shipment));
        segments.add(new AUFTR_KOPF_LFD_NR(shipment));
        segments.add(new AUFTR_POSITION_LFD_NR(shipment));
        segments.add(new AUFTRAGS_STATUS_CODE(shipment));
        segments.add(new STATUS_DURCH_DBH_CODE(shipment));
        segments.add(new STATUS_GEBER_SACHBEARBEITER(shipment));
        segments.add(new STATUS_GEBER_TELEFON_NR(shipment));
        segments.add(new UMSCHLAG_KD_NR(shipment));
        segments.add(new STATUS_AM(shipment));
        segments.add(new STATUS_UM(shipment));
        segments.add(new KUNDEN_REFERENZ(shipment));
        segments.add(new AUFTR_GEBER_ABTEILUNG(shipment));
        segments.add(new AUFTR_GEBER_POSITION(shipment));
        segments.add(new AUFTR_GEBER_SACHBEARBEITER(shipment));
        
        // First of two monitoring groups; only this group carries an order status code.
        segments.add(new MONITUR_LFD_NR(shipment));
        segments.add(new MONITUR_CODE(shipment));
        segments.add(new MONITUR_AUFTR_STATUS_CODE(shipment));
        
        // The second monitoring group repeats the running number and code as new, separate
        // instances, without the status code. Removing or reordering either group changes the
        // number and order of fields in the list.
        segments.add(new MONITUR_LFD_NR(shipment));
        segments.add(new MONITUR_CODE(shipment));
    }

    @Override
    public int getInceremantValue() {
        return 0;
    }
    
}
