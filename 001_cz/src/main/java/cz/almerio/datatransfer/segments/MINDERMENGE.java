/*
 * Sets the one-character MINDERMENGE field to "J" when getShortage() of the selected goods item is
 * true and "N" when it is false. The item is found by taking the container at Config.round,
 * copying its vratSortedGoodsitems set into a list and indexing it with itemNo.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.exceptions.MindermangeNotFoundException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

public class MINDERMENGE extends Segment {

    private int itemNo;

    public MINDERMENGE(Shipment shipment, int itemNo) throws FileCreationException, Exception{
        super(shipment);
        this.itemNo = itemNo;
        setName("MINDERMENGE");
        setLength(1);
        setFormat("X");

        try{

            Set<Goodsitem> set = new ArrayList<Container>(shipment.getContainers()).get(Config.round).vratSortedGoodsitems();
            setValue(new ArrayList<Goodsitem>(set).get(this.itemNo).getShortage() ? "J" : "N");

        }catch (NullPointerException e){
            // Unlike the optional segments, a NullPointerException here aborts with
            // MindermangeNotFoundException rather than emptying the field. This includes the
            // unboxing of a null getShortage() if it returns a Boolean.
            throw new MindermangeNotFoundException();
        }

    }

    /**
     * Defaults the item index to Config.roundItem, read at construction.
     */
    public MINDERMENGE(Shipment shipment) throws FileCreationException, Exception{
        this( shipment, Config.roundItem);
    }
}
