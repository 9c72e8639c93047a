/*
 * Sets the one-character MRN-KOMPLETT field to "J" when the declaration of the selected goods item
 * reports getComplete() as true, and "N" otherwise. The item comes from the container at
 * Config.round, whose vratSortedGoodsitems set is indexed with itemNo.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.exceptions.MRNKompletNotFoundException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

public class MRN_KOMPLETT extends Segment {

    private int itemNo;

    public MRN_KOMPLETT(Shipment shipment, int itemNo) throws FileCreationException, Exception{
        super(shipment);
        this.itemNo = itemNo;
        setName("MRN-KOMPLETT");
        setLength(1);
        setFormat("X");
        try{
            Set<Goodsitem> set = new ArrayList<Container>(shipment.getContainers()).get(Config.round).vratSortedGoodsitems();
            setValue(new ArrayList<Goodsitem>(set).get(this.itemNo).getDeclaration().getComplete() ? "J" : "N");
        }catch (NullPointerException e){
            // A missing declaration or any other null aborts with MRNKompletNotFoundException.
            // This includes a null Boolean from getComplete(), if it returns one.
            throw new MRNKompletNotFoundException();
        }

    }

    /**
     * Takes the item index from Config.roundItem at construction time.
     */
    public MRN_KOMPLETT(Shipment shipment) throws FileCreationException, Exception {
        this( shipment, Config.roundItem);
    }
}
