/*
 * Builds the COBE record for a shipment as an ordered list of field segments and, when the
 * selected container has goods items, links a following AESZ record. The constructor does all the
 * work. It calls the base constructor, replaces segments with a new list, and adds the identifier
 * and version fields first and the container fields after. Finally it decides whether to attach
 * the next segment.
 */
package cz.almerio.datatransfer.messagesegment;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.segments.CONTAINER_SIEGEL_NR_1;
import cz.almerio.datatransfer.segments.CONTAINER_SIEGEL_NR_2;
import cz.almerio.datatransfer.segments.CONTAINER_SIEGEL_NR_3;
import cz.almerio.datatransfer.segments.CONTAINER_SIEGEL_NR_4;
import cz.almerio.datatransfer.segments.CONTAINER_SIEGEL_NR_5;
import cz.almerio.datatransfer.segments.CONTAINER_SPREADERFAEHIG;
import cz.almerio.datatransfer.segments.CONT_BEFOERDER_ART_CODE;
import cz.almerio.datatransfer.segments.CONT_BUENDEL_IDENT;
import cz.almerio.datatransfer.segments.CONT_MASS_UEBERMASS_CODE;
import cz.almerio.datatransfer.segments.CONT_REEDER_CODE;
import cz.almerio.datatransfer.segments.CONT_UEBERBREITE_LINKS;
import cz.almerio.datatransfer.segments.CONT_UEBERBREITE_RECHTS;
import cz.almerio.datatransfer.segments.CONT_UEBERHOEHE;
import cz.almerio.datatransfer.segments.CONT_UEBERLAENGE_HINTEN;
import cz.almerio.datatransfer.segments.CONT_UEBERLAENGE_VORN;
import cz.almerio.datatransfer.segments.SEGMENT_ID;
import cz.almerio.datatransfer.segments.SEGMENT_VERSIONS_NR;

import java.util.ArrayList;

/**
 * Container details (seals, oversize, shipping line) closing the container block after POCO and its
 * dangerous goods (POGE). When the container holds goods items, their export declaration
 * records (AESZ) follow.
 */
public class COBE extends AMessageSegment {

    public COBE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        this.segments = new ArrayList<>();
        // The list keeps this add order, so each field's position follows from where its line
        // stands; the identifier and version 01 come first.
        segments.add(new SEGMENT_ID(shipment, "COBE"));
        segments.add(new SEGMENT_VERSIONS_NR(shipment, "01"));
        segments.add(new CONT_REEDER_CODE(shipment));
        segments.add(new CONT_BEFOERDER_ART_CODE(shipment));
        segments.add(new CONT_BUENDEL_IDENT(shipment));
        segments.add(new CONTAINER_SIEGEL_NR_1(shipment));
        segments.add(new CONTAINER_SIEGEL_NR_2(shipment));
        segments.add(new CONTAINER_SIEGEL_NR_3(shipment));
        segments.add(new CONTAINER_SIEGEL_NR_4(shipment));
        segments.add(new CONTAINER_SIEGEL_NR_5(shipment));
        segments.add(new CONT_MASS_UEBERMASS_CODE(shipment));
        segments.add(new CONT_UEBERLAENGE_VORN(shipment));
        segments.add(new CONT_UEBERLAENGE_HINTEN(shipment));
        segments.add(new CONT_UEBERBREITE_LINKS(shipment));
        segments.add(new CONT_UEBERBREITE_RECHTS(shipment));
        segments.add(new CONT_UEBERHOEHE(shipment));
        segments.add(new CONTAINER_SPREADERFAEHIG(shipment));

        // One AESZ per goods item of the container at Config.round follows.
        if (!new ArrayList<Container>(shipment.getContainers()).get(Config.round).getGoodsitems().isEmpty()) {
            // Only this one AESZ is attached here, built from the whole shipment; when the
            // container has no goods items, this constructor sets no next segment.
            setNextMessageSegment(new AESZ(shipment));
        }
    }

    @Override
    public int getInceremantValue() {
        return 1;
    }
}
