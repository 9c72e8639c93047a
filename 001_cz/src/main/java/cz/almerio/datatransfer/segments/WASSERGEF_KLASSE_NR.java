/*
 * Writes one goods item's water hazard class as the one-character WASSERGEF-KLASSE-NR segment. The
 * item is found through the container at Config.round and the given item index, and the
 * one-argument constructor defaults that index to Config.roundItem.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

public class WASSERGEF_KLASSE_NR extends Segment {
	private int itemNo;

	public WASSERGEF_KLASSE_NR(Shipment shipment, int itemNo) throws FileCreationException, Exception {
		super(shipment);
		setName("WASSERGEF-KLASSE-NR");
		this.itemNo = itemNo;
		setLength(1);
		setFormat("X");
		try{
			Set<Goodsitem> set = new ArrayList<Container> (shipment.getContainers()).get(Config.round).vratSortedGoodsitems();
			// The class is rendered with toString. A null class, container list or goods-item set
			// falls back to "0", while an out-of-range index is not caught.
			setValue(new ArrayList<Goodsitem>(set).get(this.itemNo).getWaterhazardclass().toString());
		}catch (NullPointerException e) {
			setValue("0");
		}

	}

	public WASSERGEF_KLASSE_NR(Shipment shipment) throws FileCreationException, Exception {
		this(shipment, Config.roundItem);
	}

}
