package cz.almerio.core.comparator.model;

import cz.almerio.core.model.Goodsitem;

import java.util.Comparator;

/**
 * Orders goods items by their sequence number (itemseqno) within the container.
 */
public class GoodsitemSeqnoComparator implements Comparator<Goodsitem> {

	@Override
	public int compare(Goodsitem goodsitem1, Goodsitem goodsitem2) {
		// Integer.compare rather than subtraction, so large or negative sequence numbers cannot
		// overflow the result.
		return Integer.compare(goodsitem1.getItemseqno(), goodsitem2.getItemseqno());
	}

}
