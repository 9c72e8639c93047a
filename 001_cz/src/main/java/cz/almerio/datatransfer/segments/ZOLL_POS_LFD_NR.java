/*
 * Fills the three-character numeric ZOLL-POS-LFD-NR segment with one goods item's sequence number.
 * The item is located through the container at Config.round and an item index, which defaults to
 * Config.roundItem.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.exceptions.ZollPosLfdNrNotFoundException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

public class ZOLL_POS_LFD_NR extends Segment {
	private int itemNo;

	public ZOLL_POS_LFD_NR(Shipment shipment, int itemNo) throws FileCreationException, Exception {
		super(shipment);
		this.itemNo = itemNo;
		setName("ZOLL-POS-LFD-NR");
		setLength(3);
		setFormat("N");
		try{
			Set<Goodsitem> set = new ArrayList<Container>(shipment.getContainers()).get(Config.round).vratSortedGoodsitems();
			// An item sequence number of 7 becomes "7". Any NullPointerException in the lookup is
			// rethrown as ZollPosLfdNrNotFoundException, so a missing value aborts construction
			// instead of leaving a default.
			setValue(Integer.toString(new ArrayList<Goodsitem>(set).get(this.itemNo).getItemseqno()));
		}catch (NullPointerException e) {
			throw new ZollPosLfdNrNotFoundException();
		}
		
	}

	public ZOLL_POS_LFD_NR(Shipment shipment) throws FileCreationException, Exception {
		this(shipment, Config.roundItem);
	}
		
}
