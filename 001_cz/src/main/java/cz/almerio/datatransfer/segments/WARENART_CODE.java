/*
 * Fills the four-character WARENART-CODE segment with the goods code of the item at
 * Config.roundItem, taken from the container at Config.round.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

public class WARENART_CODE extends Segment {

	public WARENART_CODE(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		setName("WARENART-CODE");
		setLength(4);
		setFormat("X");
		
		// A null goods-item set or a null goods code gives an empty value. This file has no try
		// block, so a null container list or an out-of-range index propagates as an exception.
		if(new ArrayList<Container>(shipment.getContainers()).get(Config.round).vratSortedGoodsitems() == null){
			setValue("");
		}else{
			Set<Goodsitem> set = new ArrayList<Container>(shipment.getContainers()).get(Config.round).vratSortedGoodsitems();
			if(new ArrayList<Goodsitem>(set).get(Config.roundItem).getGoodscode() == null){
				setValue("");
			}else{
				setValue(new ArrayList<Goodsitem>(set).get(Config.roundItem).getGoodscode().getCode());
			}
		}

		
	}

}
