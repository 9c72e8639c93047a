/*
 * Builds the four-character UN-NR text field from one goods item's Dguncode with its first two
 * characters dropped. The item is found through the shipment's container at index Config.round,
 * then the item at itemNo in that container's sorted goods items.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

/////////////////////////////////////-----UN NUMMER-----///////////////////////////////////////////////////////////////

public class UN_NR extends Segment {
    private int itemNo;

    public UN_NR(Shipment shipment, int itemNo) throws FileCreationException, Exception {
        super(shipment);
        setName("UN-NR");
        this.itemNo = itemNo;
        setLength(4);
        setFormat("X");

        try {
            Container container = new ArrayList<Container>(shipment.getContainers()).get(Config.round);
            Set<Goodsitem> set = container.vratSortedGoodsitems();
            // Reads the code twice and keeps everything from index 2 onward, so XY1234 becomes
            // 1234.
            setValue(new ArrayList<Goodsitem>(set).get(this.itemNo).getDguncode().substring(2,
                    new ArrayList<Goodsitem>(set).get(this.itemNo).getDguncode().length()));
        } catch (NullPointerException | StringIndexOutOfBoundsException e){
            // A null on this path, or a code shorter than two characters, leaves the value empty.
            setValue("");
        }
    }

    /**
     * Uses Config.roundItem as the item index.
     */
    public UN_NR(Shipment shipment) throws FileCreationException, Exception {
        this(shipment, Config.roundItem);
    }
}
