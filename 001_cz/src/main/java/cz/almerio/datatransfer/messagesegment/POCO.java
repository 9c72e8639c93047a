/*
 * Builds the POCO record for the shipment's current container and picks the record that follows
 * it. The constructor fills the container field segments in fixed order, then scans the
 * container's goods items: the first item with a UN code yields a POGE for that item, otherwise a
 * COBE follows. Because the follower is built at once, creating a POCO also builds the whole POGE
 * chain behind it.
 */
package cz.almerio.datatransfer.messagesegment;

import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.segments.BEMERKUNG_REEDER;
import cz.almerio.datatransfer.segments.CONTAINER_BAUART_CODE;
import cz.almerio.datatransfer.segments.CONTAINER_HOEHE_NR;
import cz.almerio.datatransfer.segments.CONTAINER_ISO_CODE;
import cz.almerio.datatransfer.segments.CONTAINER_LAENGE_NR;
import cz.almerio.datatransfer.segments.CONTAINER_ZUSTAND;
import cz.almerio.datatransfer.segments.CONT_GEWICHT_TARA;
import cz.almerio.datatransfer.segments.SEGMENT_ID;
import cz.almerio.datatransfer.segments.SEGMENT_VERSIONS_NR;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class POCO extends AMessageSegment {
    private Shipment shipment;

    public POCO(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        // Must be assigned before the follower is chosen at the end of the constructor, because
        // getNextMessageSegmentPOCO reads this field.
        this.shipment = shipment;
        this.segments = new ArrayList<>();
        segments.add(new SEGMENT_ID(shipment, "POCO"));
        segments.add(new SEGMENT_VERSIONS_NR(shipment, "02"));
        segments.add(new CONTAINER_ISO_CODE(shipment));
        segments.add(new CONTAINER_BAUART_CODE(shipment));
        segments.add(new CONTAINER_LAENGE_NR(shipment));
        segments.add(new CONTAINER_HOEHE_NR(shipment));
        segments.add(new CONT_GEWICHT_TARA(shipment));
        segments.add(new BEMERKUNG_REEDER(shipment));
        segments.add(new CONTAINER_ZUSTAND(shipment));

        //Podobně i zde rozlišíme, jaký segment za tímto POCOm
        //přijde, POGE nebo COBE.
        setNextMessageSegment(getNextMessageSegmentPOCO());
    }

    public AMessageSegment getNextMessageSegmentPOCO() throws FileCreationException, Exception {
        // Config.round selects the container by its position in a list copy of getContainers(); an
        // index outside that list makes get throw IndexOutOfBoundsException.
        Set<Goodsitem> set = new ArrayList<>(shipment.getContainers()).get(Config.round).vratSortedGoodsitems();
        Goodsitem goodsitemTemp;
        int itemNo = -1;
        int contNumber = 0;
        for (Iterator<Goodsitem> i = set.iterator(); i.hasNext(); ) {
            goodsitemTemp = i.next();
            //V tomto případě budeme rozlišovat na základě UNCODE.
            //Pokud UN code je prázdný, jedná se o běžné zboží.
            //Pokud UNCode existuje, jedná se o nebezpečné zboží.
            //Vybereme tak, jaký segment nás čeká.
            if (goodsitemTemp.getDguncode() == null || goodsitemTemp.getDguncode().equals("")) {
                // Counts the items passed over, so on reaching a dangerous item contNumber equals
                // that item's position. For example, items plain, plain, UN-coded give POGE(itemNo
                // 0, contNumber 2).
                contNumber++;
            } else {
                itemNo++;
                return new POGE(getShipment(), itemNo, contNumber);
            }
        }
        return new COBE(getShipment());
    }

    @Override
    public int getInceremantValue() {
        return 1;
    }
}
