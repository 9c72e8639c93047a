/*
 * Writes one goods item's getDgpackagegroup value as the one-character VERPACKUNGSGRUPPE-NR
 * segment. The item is found by taking the container at Config.round and then the item at the
 * given index in its sorted goods items. The one-argument constructor uses Config.roundItem as
 * that index.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

public class VERPACKUNGSGRUPPE_NR extends Segment {

private int itemNo;
	
		public VERPACKUNGSGRUPPE_NR(Shipment shipment, int itemNo) throws FileCreationException, Exception {
		super(shipment);
		setName("VERPACKUNGSGRUPPE-NR");
		this.itemNo = itemNo;
		setLength(1);
		setFormat("X");
		// A null anywhere in the lookup leaves setValue uncalled. An index past the end of either
		// list is not caught and propagates.
		try{
			Set<Goodsitem> set = new ArrayList<Container>(shipment.getContainers()).get(Config.round).vratSortedGoodsitems();
		
			// Only the values 0 to 3 are mapped, each to its own digit; any other value leaves the
			// segment value unset.
			switch (new ArrayList<Goodsitem>(set).get(this.itemNo).getDgpackagegroup()) {
			case (byte) 0:
				setValue("0");
				break;
			case (byte) 1:
				setValue("1");
				break;
			case (byte) 2:
				setValue("2");
				break;
			case (byte) 3:
				setValue("3");
				break;

			}
		
		}catch (NullPointerException e) {
			
		}
		

	}
	
	public VERPACKUNGSGRUPPE_NR(Shipment shipment) throws FileCreationException, Exception {
		this(shipment, Config.roundItem);
	}
}
