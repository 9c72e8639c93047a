/*
 * Fills the 4-character SEKUNDAERLABEL1 field with the first secondary label of one goods item
 * from the container at position Config.round. A null label becomes empty text.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

/**
 * default length is 4
 */
public class SEKUNDAERLABEL1 extends Segment {

    /**
     * Position of the goods item within the chosen container's goods items.
     */
    private int itemNo;

    public SEKUNDAERLABEL1(Shipment shipment, int itemNo) throws FileCreationException, Exception {
        super(shipment);
        setName("SEKUNDAERLABEL1");
        this.itemNo = itemNo;
        setLength(4);
        setFormat("X");
        // If a NullPointerException occurs, setValue is never called. An index past the end of
        // either list throws out of the constructor.
        try {
            Set<Goodsitem> goodsItems = new ArrayList<Container>(shipment.getContainers()).get(Config.round).vratSortedGoodsitems();
            String seclabel1 = new ArrayList<Goodsitem>(goodsItems).get(this.itemNo).getSeclabel1();
            setValue(seclabel1 != null ? seclabel1 : "");
        } catch (NullPointerException e) {
        }
    }

    /**
     * Uses the static Config.roundItem, read at call time, as the item position.
     */
    public SEKUNDAERLABEL1(Shipment shipment) throws FileCreationException, Exception {
        this(shipment, Config.roundItem);
    }
}
