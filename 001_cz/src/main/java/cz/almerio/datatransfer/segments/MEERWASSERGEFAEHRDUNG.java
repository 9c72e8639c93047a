/*
 * Sets the one-character MEERWASSERGEFAEHRDUNG field to "J" or "N" from getMarinepolutant() of one
 * goods item. The item is entry pItemNo of the vratSortedGoodsitems set of the container at
 * Config.round.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

public class MEERWASSERGEFAEHRDUNG extends Segment {

    /**
     * Zero-based position in the set's iteration order; this class has no constructor that
     * defaults it.
     */
    private int itemNo;

    public MEERWASSERGEFAEHRDUNG(Shipment shipment, int pItemNo) throws FileCreationException, Exception{
        super(shipment);
        itemNo = pItemNo;
        setName("MEERWASSERGEFAEHRDUNG");
        setLength(1);
        setFormat("X");

        try{
            Set<Goodsitem> set = new ArrayList<Container>(shipment.getContainers()).get(Config.round).vratSortedGoodsitems();
            // a null Boolean empties the field
            setValue(new ArrayList<Goodsitem>(set).get(itemNo).getMarinepolutant() ? "J" : "N");
        }catch (NullPointerException e){
            // A null container collection or a null on the path yields an empty field. An
            // out-of-range index is not caught and propagates.
            setValue("");
        }

    }
}
