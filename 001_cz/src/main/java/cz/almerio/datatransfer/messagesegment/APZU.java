/*
 * Builds the APZU record from the shipment's order position, container and customs reference
 * fields, in the order of the list below. Its follow-ups are not linked at construction. Instead,
 * getNextMessageSegment creates a new GRPO on each call until the shared Config.round reaches the
 * number of containers, and sets hasBeenProcesed so the base getMessageSentence loop keeps asking.
 */
package cz.almerio.datatransfer.messagesegment;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.segments.AUFTR_POSITION_LFD_NR;
import cz.almerio.datatransfer.segments.AUFTR_POS_ZUORD_ANZ_IST;
import cz.almerio.datatransfer.segments.AUFTR_POS_ZUORD_ANZ_SOLL;
import cz.almerio.datatransfer.segments.AUFTR_POS_ZUORD_GEW_IST;
import cz.almerio.datatransfer.segments.AUFTR_POS_ZUORD_GEW_SOLL;
import cz.almerio.datatransfer.segments.CONTAINER_NR;
import cz.almerio.datatransfer.segments.CONT_BUCHUNGSNR;
import cz.almerio.datatransfer.segments.FREIGABE_AUS_MANIF_POS;
import cz.almerio.datatransfer.segments.MAERK_ART_CODE;
import cz.almerio.datatransfer.segments.POS_INHALT_ART;
import cz.almerio.datatransfer.segments.SEGMENT_ID;
import cz.almerio.datatransfer.segments.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.segments.Segment;
import cz.almerio.datatransfer.segments.ZOLL_GB_NR_ABFERTIGUNG_AUS;
import cz.almerio.datatransfer.segments.ZOLL_GB_NR_DIENSTSTELLE_AUS;
import cz.almerio.datatransfer.segments.ZOLL_GB_NR_JAHRESZAHL_AUS;
import cz.almerio.datatransfer.segments.ZOLL_GB_NR_LFD_NR_AUS;
import cz.almerio.datatransfer.segments.ZOLL_GB_NR_QUARTAL_AUS;
import cz.almerio.datatransfer.segments.ZOLL_GB_NR_TEIL_NR_AUS;

import java.util.ArrayList;

public class APZU extends AMessageSegment {

    public APZU(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        // The base class iterates this list in getMessageSentence, so it must be assigned here;
        // list order is output order.
        this.segments = new ArrayList<Segment>();
        this.segments.add(new SEGMENT_ID(shipment, "APZU"));
        this.segments.add(new SEGMENT_VERSIONS_NR(shipment, "02"));
        this.segments.add(new AUFTR_POSITION_LFD_NR(shipment));
        this.segments.add(new CONTAINER_NR(shipment));
        this.segments.add(new CONT_BUCHUNGSNR(shipment));
        this.segments.add(new AUFTR_POS_ZUORD_ANZ_SOLL(shipment));
        this.segments.add(new AUFTR_POS_ZUORD_GEW_SOLL(shipment));
        this.segments.add(new AUFTR_POS_ZUORD_ANZ_IST(shipment));
        this.segments.add(new AUFTR_POS_ZUORD_GEW_IST(shipment));
        this.segments.add(new ZOLL_GB_NR_DIENSTSTELLE_AUS(shipment));
        this.segments.add(new ZOLL_GB_NR_ABFERTIGUNG_AUS(shipment));
        this.segments.add(new ZOLL_GB_NR_QUARTAL_AUS(shipment));
        this.segments.add(new ZOLL_GB_NR_JAHRESZAHL_AUS(shipment));
        this.segments.add(new ZOLL_GB_NR_TEIL_NR_AUS(shipment));
        this.segments.add(new ZOLL_GB_NR_LFD_NR_AUS(shipment));
        this.segments.add(new FREIGABE_AUS_MANIF_POS(shipment));
        this.segments.add(new MAERK_ART_CODE(shipment));
        this.segments.add(new POS_INHALT_ART(shipment));

    }

    // Emits one GRPO segment per container, counting via the shared Config.round
    @Override
    public AMessageSegment getNextMessageSegment() throws FileCreationException, Exception {

        // The containers are copied only to count them, and the count is read afresh on every
        // call.
        ArrayList shipmentContainers = new ArrayList(this.getShipment().getContainers());
        int count = shipmentContainers.size();
        AMessageSegment returnValue = null;
        // Config.round is never reset in this class, so its value when rendering starts decides
        // how many GRPO records follow; e.g. round 1 with 3 containers gives two if nothing else
        // changes it.
        if (Config.round < count) {
            returnValue = new GRPO(this.getShipment());
            Config.round++;
            // True makes the base loop call this method again once the GRPO has been rendered.
            hasBeenProcesed = true;
        } else {
            // Returning null already ends the base loop; clearing the flag leaves this record in
            // its initial state.
            hasBeenProcesed = false;
            returnValue = null;
        }

        return returnValue;
    }

    @Override
    public int getInceremantValue() {
        // Adds one to Config.segments_counts for each APZU rendered.
        return 1;
    }
}
