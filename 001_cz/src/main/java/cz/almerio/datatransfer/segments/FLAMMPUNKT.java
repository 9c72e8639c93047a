/*
 * Fills a four-character text field with the flash point of one goods item in the container at
 * Config.round. The item is chosen by its position in the set from vratSortedGoodsitems. That
 * position is either given explicitly or taken from Config.roundItem.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

public class FLAMMPUNKT extends Segment{
    /**
     * Goods item position, only read while the constructor runs.
     */
    private int itemNo;
    
    public FLAMMPUNKT(Shipment shipment,int itemNo) throws FileCreationException, Exception{
        super(shipment);
        this.itemNo = itemNo;
        setName("FLAMMPUNKT");
        setLength(4);
        setFormat("X");
        try{
            Set<Goodsitem> set = new ArrayList<Container>(shipment.getContainers()).get(Config.round).vratSortedGoodsitems();
            // The list copy follows the set's iteration order. An index beyond the last item
            // throws IndexOutOfBoundsException, which is not caught.
            setValue(new ArrayList<Goodsitem>(set).get(this.itemNo).getFlashpoint());
        }catch(NullPointerException E){
            // Unlike EMS_NR1 and EMS_NR2, a null-pointer failure here sets an explicit blank
            // value.
            setValue("");
        }
    }
    
    public FLAMMPUNKT(Shipment shipment) throws FileCreationException, Exception{
       // Config.roundItem is read at construction time, so it must already point at the current
       // goods item.
       this(shipment,Config.roundItem);
    }

    
    
}
