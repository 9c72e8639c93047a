/*
 * Fills a six-character text field with the EMS fire value of one goods item in the container at
 * Config.round. The item is picked by its position in the set returned by vratSortedGoodsitems.
 * That position comes either from an explicit index or from the shared Config.roundItem.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

public class EMS_NR1 extends Segment{
    /**
     * Position of the goods item within the copied list; it is only read while the constructor
     * runs.
     */
    private int itemNo;
    
    public EMS_NR1(Shipment shipment,int itemNo) throws FileCreationException, Exception{
        super(shipment);
        setName("EMS-NR1");
        this.itemNo = itemNo;
        setLength(6);
        setFormat("X");
        try{
            Set<Goodsitem> set = new ArrayList<Container>(shipment.getContainers()).get(Config.round).vratSortedGoodsitems();
            // The list copy follows the set's iteration order. An index beyond the last item
            // throws IndexOutOfBoundsException, which is not caught.
            setValue(new ArrayList<Goodsitem>(set).get(this.itemNo).getEmsfire());
        }catch(NullPointerException E){
            // value stays unset
        }
    }

    public EMS_NR1(Shipment shipment) throws FileCreationException, Exception{
        // Reads Config.roundItem at call time, so the caller must point it at the current item
        // before constructing.
        this(shipment,Config.roundItem);
    }
}
