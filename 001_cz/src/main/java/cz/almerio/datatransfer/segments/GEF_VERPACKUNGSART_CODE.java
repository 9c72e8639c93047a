package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.exceptions.GEF_VERPACKUNGSART_CODENotFoundException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

/**
 * Type of package/package code <p>
 * GEF-VERPACKUNGSART-CODE  (4|X)
 * 
 */
public class GEF_VERPACKUNGSART_CODE extends Segment
{
	
	/**
	 * Needed to find out Goodsitem we are searching
	 */
	private int itemNo;
	
	/**
	 * Type of package/package code, taken from the BLG code of the package type
	 * 
	 * @param sh 					- Shipment needed for creating segment
	 * @param pItemNo				- Number of Goodsitem we are searching for
	 * @throws FileCreationException
	 */
	public GEF_VERPACKUNGSART_CODE(Shipment sh, int pItemNo) throws FileCreationException, Exception 
	{
		super(sh);
		setName("GEF-VERPACKUNGSART-CODE");
		itemNo = pItemNo;
		setLength(4);
		setFormat("X");
		try
		{
			Set<Goodsitem> setOfItems = new ArrayList<Container>(sh.getContainers()).get(Config.round).vratSortedGoodsitems();
			// The BLG code of the item's package type is written into the 4-character field.
			setValue(new ArrayList<Goodsitem>(setOfItems).get(itemNo).getPackagetype().getBlgcode());
		} catch (Exception e) 
		{
			e.printStackTrace();
			// Any failure, including a missing package type or an index out of range, prints the
			// stack trace and then stops the segment with its own exception.
			throw new GEF_VERPACKUNGSART_CODENotFoundException();
		}
	}

	/**
	 * Type of package/package code
	 * 
	 * @param sh 					- Shipment needed for creating segment
	 * @throws FileCreationException
	 */
	public GEF_VERPACKUNGSART_CODE(Shipment sh) throws FileCreationException, Exception 
	{
		// The item index comes from Config.roundItem, which the caller must set beforehand.
		this(sh, Config.roundItem);
	}
	
}
