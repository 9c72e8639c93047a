/*
 * Builds one GRPO record per container from the shared shipment and chains the container record
 * POCO behind it. The constructor creates every field object at once and stores them in segments
 * in the order they are added, beginning with the record id and version 01 as in the other
 * records. Config.round must already name the container before the constructor runs, since APZU
 * only counts it up afterwards. Any field constructor that throws aborts the whole record.
 */
package cz.almerio.datatransfer.messagesegment;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.segments.AUFTR_POSITION_LFD_NR;
import cz.almerio.datatransfer.segments.AUFTR_POS_GEFAHRGUT_MERKMAL;
import cz.almerio.datatransfer.segments.AUSSENBORD_CODE;
import cz.almerio.datatransfer.segments.BL_NR;
import cz.almerio.datatransfer.segments.BREMEN_LADUNG_CODE;
import cz.almerio.datatransfer.segments.CONTAINER_STATUS_CODE;
import cz.almerio.datatransfer.segments.CONT_GESAMTGEWICHT_ZAV;
import cz.almerio.datatransfer.segments.CONT_GEWICHT_NETTO;
import cz.almerio.datatransfer.segments.HARMONIZED_CODE;
import cz.almerio.datatransfer.segments.HAUPTMAERK_ART;
import cz.almerio.datatransfer.segments.PACKSTUECK_LFD_NR;
import cz.almerio.datatransfer.segments.SEGMENT_ID;
import cz.almerio.datatransfer.segments.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.segments.STAUPLATZ_CONTAINER;
import cz.almerio.datatransfer.segments.UN_COUNTRY_WARE_ABGANG_CODE;
import cz.almerio.datatransfer.segments.UN_COUNTRY_WARE_FINAL_CODE;
import cz.almerio.datatransfer.segments.UN_LOCATION_WARE_ABGANG_CODE;
import cz.almerio.datatransfer.segments.UN_LOCATION_WARE_FINAL_CODE;
import cz.almerio.datatransfer.segments.VERLADEANWEISUNG;
import cz.almerio.datatransfer.segments.WARENART_CODE;
import cz.almerio.datatransfer.segments.WARENRICHTUNGS_CODE;

import java.util.ArrayList;

/**
 * Position data of one container (the one at Config.round, which APZU counts up after building
 * this record). The container record POCO follows.
 */
public class GRPO extends AMessageSegment {

    /**
     * Nothing is caught here, so a failure in any field stops the build of this record and of the
     * POCO behind it.
     */
    public GRPO(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        this.segments = new ArrayList<>();
        segments.add(new SEGMENT_ID(shipment, "GRPO"));
        segments.add(new SEGMENT_VERSIONS_NR(shipment, "01"));
        segments.add(new AUFTR_POSITION_LFD_NR(shipment));
        segments.add(new WARENRICHTUNGS_CODE(shipment));
        segments.add(new CONTAINER_STATUS_CODE(shipment));
        segments.add(new WARENART_CODE(shipment));
        segments.add(new AUFTR_POS_GEFAHRGUT_MERKMAL(shipment));
        segments.add(new BL_NR(shipment));
        segments.add(new PACKSTUECK_LFD_NR(shipment));
        segments.add(new HAUPTMAERK_ART(shipment));
        segments.add(new HARMONIZED_CODE(shipment));
        segments.add(new CONT_GESAMTGEWICHT_ZAV(shipment));
        segments.add(new CONT_GEWICHT_NETTO(shipment));
        segments.add(new UN_COUNTRY_WARE_ABGANG_CODE(shipment));
        segments.add(new UN_LOCATION_WARE_ABGANG_CODE(shipment));
        segments.add(new UN_COUNTRY_WARE_FINAL_CODE(shipment));
        segments.add(new UN_LOCATION_WARE_FINAL_CODE(shipment));
        segments.add(new BREMEN_LADUNG_CODE(shipment));
        segments.add(new AUSSENBORD_CODE(shipment));
        segments.add(new STAUPLATZ_CONTAINER(shipment));
        segments.add(new VERLADEANWEISUNG(shipment));
        // POCO is created after every field, inside this constructor, so one container yields the
        // pair GRPO then POCO.
        setNextMessageSegment(new POCO(shipment));
    }

    /**
     * Returns 1, the same as NAEN, while the file records FTKO and FTEN return 0.
     */
    @Override
    public int getInceremantValue() {
        return 1;
    }
}
