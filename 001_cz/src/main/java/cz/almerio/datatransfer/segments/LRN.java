/*
 * Builds the 22-character LRN text field with an empty value. It keeps an item index, which the
 * one-argument constructor takes from Config.roundItem.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.exceptions.MRNNotFoundException;
import cz.almerio.datatransfer.messagesegment.Config;

public class LRN extends Segment {

    private int itemNo;

    public LRN(Shipment shipment, int itemNo) throws FileCreationException, Exception{
        super(shipment);
        this.itemNo = itemNo;
        setName("LRN");
        setLength(22);
        setFormat("X");
        try{
            setValue("");
        }catch (NullPointerException e){
            throw new MRNNotFoundException();
        }

    }

    /**
     * Config.roundItem is read at the moment this constructor runs.
     */
    public LRN(Shipment shipment) throws FileCreationException, Exception {
        this(shipment, Config.roundItem);
    }
}
