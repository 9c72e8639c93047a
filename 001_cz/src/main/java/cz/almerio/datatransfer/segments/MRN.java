/*
 * Fills the 18-character MRN field with the MRN of the declaration attached to one goods item. The
 * item is the itemNo-th entry, in iteration order, of the vratSortedGoodsitems set of the
 * container at Config.round.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.exceptions.MRNNotFoundException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

public class MRN extends Segment {

    private int itemNo;

    public MRN(Shipment shipment, int itemNo) throws FileCreationException, Exception{
        super(shipment);
        this.itemNo = itemNo;
        setName("MRN");
        setLength(18);
        setFormat("X");
        try{
            Set<Goodsitem> set = new ArrayList<Container>(shipment.getContainers()).get(Config.round).vratSortedGoodsitems();
            setValue(new ArrayList<Goodsitem>(set).get(this.itemNo).getDeclaration().getMrn());
        }catch (NullPointerException e){
            // A null on the way, such as an item without a declaration, aborts with
            // MRNNotFoundException. A null MRN itself is passed straight to setValue.
            throw new MRNNotFoundException();
        }


    }

    /**
     * Config.roundItem must hold the wanted item index before this constructor runs.
     */
    public MRN(Shipment shipment) throws FileCreationException, Exception {
        this( shipment, Config.roundItem);
    }
}
