/*
 * Builds one POGE record for a single dangerous goods item of the current container and links the
 * record that follows it. The constructor fills a long fixed list of field segments. Most of them
 * receive containerNumber, the item's position among the container's goods items, while
 * AUFTR_POS_GEFGUT_LFD_NR receives itemNumber, the running count of UN-coded items. It then looks
 * ahead from that position: the next UN-coded item gets its own POGE, built recursively inside
 * this constructor, and when none remains a COBE ends the chain.
 */
package cz.almerio.datatransfer.messagesegment;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.segments.AUFTR_POS_GEFGUT_LFD_NR;
import cz.almerio.datatransfer.segments.EMS_NR1;
import cz.almerio.datatransfer.segments.EMS_NR2;
import cz.almerio.datatransfer.segments.FLAMMPUNKT;
import cz.almerio.datatransfer.segments.GEFAHRAUSLOESER_BEZ;
import cz.almerio.datatransfer.segments.GEFAHRGUTVERMERK;
import cz.almerio.datatransfer.segments.GEFAHR_NR;
import cz.almerio.datatransfer.segments.GEF_AKTIV_BQ;
import cz.almerio.datatransfer.segments.GEF_BEMERKUNG;
import cz.almerio.datatransfer.segments.GEF_BFS_NR;
import cz.almerio.datatransfer.segments.GEF_BLATT_NUMMER;
import cz.almerio.datatransfer.segments.GEF_EXPLOSIVGEWICHT;
import cz.almerio.datatransfer.segments.GEF_GGVS_E_B_KLASSE;
import cz.almerio.datatransfer.segments.GEF_GGVS_E_B_ZIFFER;
import cz.almerio.datatransfer.segments.GEF_KATEGORIE;
import cz.almerio.datatransfer.segments.GEF_KRITIKALITAETS_INDEX;
import cz.almerio.datatransfer.segments.GEF_MASS_RADIOAKT_CODE;
import cz.almerio.datatransfer.segments.GEF_NETTOGEWICHT;
import cz.almerio.datatransfer.segments.GEF_POS_ANZAHL_SOLL;
import cz.almerio.datatransfer.segments.GEF_SPRENGSTOFFSCHEIN;
import cz.almerio.datatransfer.segments.GEF_TRANSPORT_INDEX;
import cz.almerio.datatransfer.segments.GEF_VERPACKUNGSART_CODE;
import cz.almerio.datatransfer.segments.GEF_VERPACKUNGSTYP_CODE;
import cz.almerio.datatransfer.segments.IMDG_CODE;
import cz.almerio.datatransfer.segments.LAND_KZ;
import cz.almerio.datatransfer.segments.LISTENGUT;
import cz.almerio.datatransfer.segments.MASS_FLAMMPUNKT;
import cz.almerio.datatransfer.segments.MEERWASSERGEFAEHRDUNG;
import cz.almerio.datatransfer.segments.MFAG_TABLE_NR1;
import cz.almerio.datatransfer.segments.MFAG_TABLE_NR2;
import cz.almerio.datatransfer.segments.PRIMAERLABEL;
import cz.almerio.datatransfer.segments.SEGMENT_ID;
import cz.almerio.datatransfer.segments.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.segments.SEGMENT_VERSION_KUNDE;
import cz.almerio.datatransfer.segments.SEKUNDAERLABEL1;
import cz.almerio.datatransfer.segments.SEKUNDAERLABEL2;
import cz.almerio.datatransfer.segments.STAUMETHODE;
import cz.almerio.datatransfer.segments.STOFF_NR;
import cz.almerio.datatransfer.segments.TECHN_GEFAHRGUT_BEZ;
import cz.almerio.datatransfer.segments.UN_NR;
import cz.almerio.datatransfer.segments.VERPACKUNGSGRUPPE_NR;
import cz.almerio.datatransfer.segments.WASSERGEF_KLASSE_NR;

import java.util.ArrayList;
import java.util.List;

public class POGE extends AMessageSegment {
    private Shipment shipment;
    /**
     * Running count of UN-coded items: zero for the POGE that POCO creates, and one higher for
     * each POGE after it.
     */
    private int itemNo;
    /**
     * Position of this POGE's item among the container's goods items, with plain items counted
     * too; the look-ahead starts right after it.
     */
    private int contNumber;

    public POGE(Shipment shipment, int itemNumber, int containerNumber) throws FileCreationException, Exception {
        super(shipment);
        // All three fields are assigned before the follower is chosen at the end of the
        // constructor, since getNextMessageSegmentPOGE reads them.
        this.shipment = shipment;
        this.itemNo = itemNumber;
        this.contNumber = containerNumber;
        this.segments = new ArrayList<>();

        segments.add(new SEGMENT_ID(shipment, "POGE"));
        segments.add(new SEGMENT_VERSIONS_NR(shipment, "03"));
        segments.add(new AUFTR_POS_GEFGUT_LFD_NR(shipment, itemNumber));
        segments.add(new EMS_NR1(shipment, containerNumber));
        segments.add(new EMS_NR2(shipment, containerNumber));
        segments.add(new IMDG_CODE(shipment, containerNumber));
        segments.add(new MFAG_TABLE_NR1(shipment));
        segments.add(new MFAG_TABLE_NR2(shipment));
        segments.add(new MEERWASSERGEFAEHRDUNG(shipment, containerNumber));
        segments.add(new PRIMAERLABEL(shipment, containerNumber));
        segments.add(new SEKUNDAERLABEL1(shipment, containerNumber));
        segments.add(new SEKUNDAERLABEL2(shipment, containerNumber));
        segments.add(new UN_NR(shipment, containerNumber));
        segments.add(new VERPACKUNGSGRUPPE_NR(shipment, containerNumber));
        segments.add(new STAUMETHODE(shipment, containerNumber));
        segments.add(new FLAMMPUNKT(shipment, containerNumber));
        segments.add(new MASS_FLAMMPUNKT(shipment));
        segments.add(new GEF_BEMERKUNG(shipment, containerNumber));
        segments.add(new GEF_SPRENGSTOFFSCHEIN(shipment, containerNumber));
        segments.add(new GEF_NETTOGEWICHT(shipment, containerNumber));
        segments.add(new GEF_EXPLOSIVGEWICHT(shipment, containerNumber));
        segments.add(new TECHN_GEFAHRGUT_BEZ(shipment, containerNumber));
        segments.add(new GEFAHRAUSLOESER_BEZ(shipment, containerNumber));
        segments.add(new WASSERGEF_KLASSE_NR(shipment, containerNumber));
        segments.add(new GEFAHRGUTVERMERK(shipment));
        segments.add(new GEF_POS_ANZAHL_SOLL(shipment, containerNumber));
        segments.add(new GEF_VERPACKUNGSART_CODE(shipment, containerNumber));
        segments.add(new LAND_KZ(shipment));
        segments.add(new STOFF_NR(shipment));
        segments.add(new LISTENGUT(shipment));
        segments.add(new GEFAHR_NR(shipment));
        segments.add(new GEF_GGVS_E_B_KLASSE(shipment));
        segments.add(new GEF_GGVS_E_B_ZIFFER(shipment));
        segments.add(new GEF_VERPACKUNGSTYP_CODE(shipment, containerNumber));
        segments.add(new GEF_AKTIV_BQ(shipment, containerNumber));
        segments.add(new GEF_BFS_NR(shipment, containerNumber));
        segments.add(new GEF_KATEGORIE(shipment, containerNumber));
        segments.add(new GEF_BLATT_NUMMER(shipment));
        segments.add(new GEF_MASS_RADIOAKT_CODE(shipment, containerNumber));
        segments.add(new GEF_TRANSPORT_INDEX(shipment, containerNumber));
        segments.add(new GEF_KRITIKALITAETS_INDEX(shipment, containerNumber));
        segments.add(new SEGMENT_VERSION_KUNDE(shipment));

        // Each POGE builds the next one before its own constructor returns, so a container with n
        // UN-coded items nests n POGE constructions plus one COBE.
        setNextMessageSegment(getNextMessageSegmentPOGE());
    }

    /**
     * Reads the goods items into a list so they can be reached by index; the raw ArrayList returns
     * Object, which is why the cast to Container is needed. Positions match the ones POCO counted
     * only if vratSortedGoodsitems() yields the items in the same order on each call.
     */
    public AMessageSegment getNextMessageSegmentPOGE() throws FileCreationException, Exception {
        //Zde to musí být list!
        List<Goodsitem> goodsitems = new ArrayList<>(((Container) new ArrayList(shipment.getContainers()).get(Config.round)).vratSortedGoodsitems());

        //Tato zvláštní smyčka je proto, abychom vždy "vytáhli" další použitelný goodsitem.
        for(int i=contNumber+1; i<goodsitems.size(); i++){
            // This is the same test POCO applies: a non-null, non-empty UN code marks an item as
            // dangerous. Whenever the test runs, contNumber is i - 1, so ++contNumber equals i.
            if (goodsitems.get(i).getDguncode() != null && !goodsitems.get(i).getDguncode().equals("")) {
                // Example with items plain, UN, plain, UN: POCO makes POGE(0, 1); that one skips
                // index 2, moving contNumber to 2, and returns POGE(1, 3); the last one finds no
                // index 4 and returns COBE.
                return new POGE(getShipment(), ++itemNo, ++contNumber);
            }
            // Keeps contNumber in step with i when a plain item is skipped. These increments
            // change this object's own fields, but its segments were already built from the
            // constructor arguments.
            contNumber++;
        }
        // Reached when no UN-coded item remains after contNumber, including when this item was the
        // last one.
        return new COBE(getShipment());
    }

    @Override
    public int getInceremantValue() {
        return 1;
    }
}
