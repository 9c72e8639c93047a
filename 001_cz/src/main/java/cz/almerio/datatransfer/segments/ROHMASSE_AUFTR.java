/*
 * Fills the ROHMASSE-AUFTR field, format code "N", with the gross weight of one goods item from
 * the container at position Config.round. The weight is used only when that item's shortage flag
 * is true.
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
 * default length is 16.3
 */
public class ROHMASSE_AUFTR extends Segment {

    /**
     * Position of the goods item within the chosen container's goods items.
     */
    private int itemNo;

    public ROHMASSE_AUFTR(Shipment shipment, int itemNo) throws FileCreationException, Exception {
        super(shipment);
        this.itemNo = itemNo;
        setName("ROHMASSE-AUFTR");
        setLength(16.3);
        setFormat("N");
        try {
            Set<Goodsitem> goodsItems = new ArrayList<Container>(shipment.getContainers()).get(Config.round).vratSortedGoodsitems();
            // For example, with Config.round 0 and itemNo 2, the third item of the first container
            // is read. If its shortage flag is set, its gross weight's toString becomes the value;
            // if not, the value is empty.
            if (new ArrayList<Goodsitem>(goodsItems).get(this.itemNo).getShortage()) {
                setValue(new ArrayList<Goodsitem>(goodsItems).get(this.itemNo).getGrossweight().toString());
            } else {
                setValue("");
            }
        } catch (Exception e) {
            setValue("");
        }
    }

    /**
     * Uses the static Config.roundItem, read at call time, as the item position.
     */
    public ROHMASSE_AUFTR(Shipment shipment) throws FileCreationException, Exception {
        this(shipment, Config.roundItem);
    }
}
