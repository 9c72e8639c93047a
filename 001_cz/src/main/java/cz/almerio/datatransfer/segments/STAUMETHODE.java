/*
 * Builds the one-character STAUMETHODE field from the stowage of one goods item. The code takes
 * the shipment's container at index Config.round, then the item at itemNo in that container's
 * sorted goods items.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

public class STAUMETHODE extends Segment {
    private  int itemNo;

    public STAUMETHODE(Shipment shipment, int itemNo) throws FileCreationException, Exception {

        super(shipment);
        this.itemNo = itemNo;
        setName("STAUMETHODE");
        setLength(1);
        setFormat("X");

        try {
            Container container = new ArrayList<Container>(shipment.getContainers()).get(Config.round);
            Set<Goodsitem> set = container.vratSortedGoodsitems();
            setValue(new ArrayList<Goodsitem>(set).get(this.itemNo).getStowage().toString());
        }
        catch (NullPointerException e){
            // If the container, item set or stowage is null, the value is left empty. Only
            // NullPointerException is caught, so an item index past the end of the list propagates
            // to the caller.
            setValue("");
        }

    }

    public STAUMETHODE(Shipment shipment) throws FileCreationException, Exception {
        this(shipment, Config.roundItem);
    }
}
