/*
 * Fills the 4-character PRIMAERLABEL field with the main label of one goods item, chosen by item
 * index from the container at position Config.round.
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
public class PRIMAERLABEL extends Segment {

    /**
     * Position of the goods item within the chosen container's goods items.
     */
    private int itemNo;

    public PRIMAERLABEL(Shipment shipment, int itemNo) throws FileCreationException, Exception {
        super(shipment);
        this.itemNo = itemNo;
        setName("PRIMAERLABEL");
        setLength(4);
        setFormat("X");
        try {
            // Both collections are copied into lists only so that they can be read by position.
            // Their order is the iteration order of the collections.
            Set<Goodsitem> goodsItems = new ArrayList<Container>(shipment.getContainers()).get(Config.round).vratSortedGoodsitems();
            setValue(new ArrayList<Goodsitem>(goodsItems).get(this.itemNo).getMainlabel());
        } catch (NullPointerException e) {
            setValue("");
        }

    }

    /**
     * Reads the static Config.roundItem at call time, so it and Config.round must hold the wanted
     * positions before this runs.
     */
    public PRIMAERLABEL(Shipment shipment) throws FileCreationException, Exception {
        this(shipment, Config.roundItem);
    }
}
