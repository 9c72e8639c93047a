/*
 * Builds the 130-character TECHN-GEFAHRGUT-BEZ text field from one goods item's Dgdescription. The
 * item is reached through the shipment's container at index Config.round, then the item at itemNo
 * in that container's sorted goods items.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.DgdesNotFoundException;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

////////////////////////////////-----Technische Bezeichnung Gefahrgut-----/////////////////////////////////////////////


public class TECHN_GEFAHRGUT_BEZ extends Segment {
    private int itemNo;
    public TECHN_GEFAHRGUT_BEZ(Shipment shipment, int itemNo) throws FileCreationException, Exception {

        super(shipment);
        setName("TECHN-GEFAHRGUT-BEZ");
        this.itemNo = itemNo;
        setLength(130);
        setFormat("X");
        try {
            Container container = new ArrayList<Container>(shipment.getContainers()).get(Config.round);
            Set<Goodsitem> set = container.vratSortedGoodsitems();
            setValue(new ArrayList<Goodsitem>(set).get(this.itemNo).getDgdescription());
        } catch (NullPointerException e){
            // A null on this path stops construction with DgdesNotFoundException instead of
            // leaving the field empty; an item index past the end of the list is not caught here.
            throw new DgdesNotFoundException();

        }


    }

    /**
     * Uses Config.roundItem as the item index.
     */
    public TECHN_GEFAHRGUT_BEZ(Shipment shipment) throws FileCreationException, Exception {
        this(shipment, Config.roundItem);

    }





}
