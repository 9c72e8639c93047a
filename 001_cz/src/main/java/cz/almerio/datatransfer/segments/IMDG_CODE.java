/*
 * Fills the four-character IMDG-CODE field with getDgclass() of one goods item. The item is found
 * by picking the container at index Config.round, copying its vratSortedGoodsitems set into a list
 * and taking entry itemNo.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

public class IMDG_CODE extends Segment {

    /**
     * Zero-based position in the set's iteration order.
     */
    private int itemNo;

    public IMDG_CODE(Shipment shipment, int itemNo) throws FileCreationException, Exception {
        super(shipment);
        setName("IMDG-CODE");
        this.itemNo = itemNo;
        setLength(4);
        setFormat("X");
        try{
            // A NullPointerException anywhere on this path is swallowed and no value is set. An
            // index past the end throws IndexOutOfBoundsException, which propagates.
            Set<Goodsitem> set = new ArrayList<Container>(shipment.getContainers()).get(Config.round).vratSortedGoodsitems();
            setValue(new ArrayList<Goodsitem>(set).get(this.itemNo).getDgclass());

        }catch(NullPointerException e){
        }
    }

    /**
     * Config.roundItem is read at construction, so it must already hold the wanted item index.
     */
    public IMDG_CODE(Shipment shipment) throws FileCreationException, Exception {
        this(shipment, Config.roundItem);
    }
}
