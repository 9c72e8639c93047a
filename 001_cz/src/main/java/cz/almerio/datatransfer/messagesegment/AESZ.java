/*
 * Builds one AESZ record of the transfer message for a single goods item number. The constructor
 * fills the inherited segment list in the fixed order in which the segment values are later
 * concatenated. It then at once links a further AESZ for the next item number, so the whole chain
 * exists as soon as the first object is constructed. The inherited getMessageSentence writes this
 * record's line and then the chained one's, giving one line per item from the starting number on.
 */
package cz.almerio.datatransfer.messagesegment;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.segments.EIGENMASSE_AUFTR;
import cz.almerio.datatransfer.segments.IDENTIFIKATIONS_NR_ANMELDER;
import cz.almerio.datatransfer.segments.IDENTIFIKATIONS_NR_VERTRETER;
import cz.almerio.datatransfer.segments.LRN;
import cz.almerio.datatransfer.segments.MARKIERUNG_AES;
import cz.almerio.datatransfer.segments.MINDERMENGE;
import cz.almerio.datatransfer.segments.MRN;
import cz.almerio.datatransfer.segments.MRN_KOMPLETT;
import cz.almerio.datatransfer.segments.NIEDERLASSUNGS_NR_ANMELDER;
import cz.almerio.datatransfer.segments.NIEDERLASSUNGS_NR_VERTRETER;
import cz.almerio.datatransfer.segments.PACKSTUECKE_ANZAHL;
import cz.almerio.datatransfer.segments.PACKSTUECKE_KOMPLETT;
import cz.almerio.datatransfer.segments.PACKSTUECK_SEQUENZ_NR;
import cz.almerio.datatransfer.segments.ROHMASSE_AUFTR;
import cz.almerio.datatransfer.segments.SEGMENT_ID;
import cz.almerio.datatransfer.segments.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.segments.Segment;
import cz.almerio.datatransfer.segments.VERPACKUNG_AES;
import cz.almerio.datatransfer.segments.WAREN_POSITION;
import cz.almerio.datatransfer.segments.WAREN_POSITION_KOMPLETT;
import cz.almerio.datatransfer.segments.ZOLL_POS_LFD_NR;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public class AESZ extends AMessageSegment {
    /**
     * Orders goods items by ascending id; both arguments are cast to Goodsitem, so any other
     * object type throws ClassCastException.
     */
    public class GoodsitemComparator implements Comparator<Object> {
        @Override
        public int compare(Object goodsitem, Object nextGoodsitem) {
            int id = ((Goodsitem) goodsitem).getId();
            int nextId = ((Goodsitem) nextGoodsitem).getId();
            if (id > nextId) {
                return 1;
            }
            return id < nextId ? -1 : 0;
        }

    }

    /**
     * Zero-based item position passed to the item-specific segments; each chained record uses this
     * value plus one.
     */
    private int itemNo;

    public AESZ(Shipment shipment, int itemNo) throws FileCreationException, Exception {
        super(shipment);
        this.itemNo = itemNo;
        // The base class leaves segments unset and getMessageSentence iterates it, so it must be
        // assigned here; add order is output order.
        this.segments = new ArrayList<Segment>();
        this.segments.add(new SEGMENT_ID(shipment, "AESZ"));
        this.segments.add(new SEGMENT_VERSIONS_NR(shipment, "03"));
        this.segments.add(new ZOLL_POS_LFD_NR(shipment, this.itemNo));
        this.segments.add(new MRN(shipment, this.itemNo));
        this.segments.add(new LRN(shipment, this.itemNo));
        this.segments.add(new MRN_KOMPLETT(shipment, this.itemNo));
        this.segments.add(new IDENTIFIKATIONS_NR_ANMELDER(shipment));
        this.segments.add(new NIEDERLASSUNGS_NR_ANMELDER(shipment));
        this.segments.add(new IDENTIFIKATIONS_NR_VERTRETER(shipment));
        this.segments.add(new NIEDERLASSUNGS_NR_VERTRETER(shipment));
        this.segments.add(new WAREN_POSITION(shipment));
        this.segments.add(new WAREN_POSITION_KOMPLETT(shipment));
        this.segments.add(new PACKSTUECK_SEQUENZ_NR(shipment));
        this.segments.add(new PACKSTUECKE_KOMPLETT(shipment));
        this.segments.add(new PACKSTUECKE_ANZAHL(shipment));
        this.segments.add(new MINDERMENGE(shipment, this.itemNo));
        this.segments.add(new ROHMASSE_AUFTR(shipment, this.itemNo));
        this.segments.add(new EIGENMASSE_AUFTR(shipment));
        this.segments.add(new VERPACKUNG_AES(shipment));
        this.segments.add(new MARKIERUNG_AES(shipment));

        // Another AESZ segment follows as long as the first container has further goods items
        ArrayList<Container> shipmentContainers = new ArrayList(shipment.getContainers());
        // With no containers no follow-up record is created and the chain ends with this record.
        if (shipmentContainers.size() > 0) {

                Iterator containerIterator = shipmentContainers.iterator();
                Container container = (Container) containerIterator.next();

                // Only the first container is examined; example: 3 goods items and itemNo 0 give
                // records 0, 1 and 2, because for 2 the test 2+1<3 fails.
                ArrayList<Goodsitem> containerGoodsitems = new ArrayList(container.vratSortedGoodsitems());
                if ((this.itemNo + 1) < containerGoodsitems.size()) {
                    // The recursive construction builds the rest of the chain, so an exception
                    // from a later record's segments propagates out of the first constructor.
                    this.setNextMessageSegment(new AESZ(shipment, this.itemNo + 1));
                }

        }

    }

    public AESZ(Shipment shipment) throws FileCreationException, Exception {
        // The starting item number comes from the shared Config.roundItem, so its value at
        // construction time decides where the chain begins.
        this(shipment, Config.roundItem);
    }

    @Override
    public int getInceremantValue() {
        return 1;
    }

}
