package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

/**
 * Category of Radioactive substance. <p>
 * GEF-KATEGORIE  (5|X)
 * 
 */
public class GEF_KATEGORIE extends Segment
{
	
	/**
	 * Needed to find out Goodsitem we are searching
	 */
	private int itemNo;
	
	/**
	 * Category of Radioactive substance.
	 * 
	 * @param sh 					- Shipment needed for creating segment
	 * @param pItemNo				- Number of Goodsitem we are searching for
	 * @throws FileCreationException
	 */
	public GEF_KATEGORIE(Shipment sh, int pItemNo) throws FileCreationException, Exception 
	{
		super(sh);
		setName("GEF-KATEGORIE");
		itemNo = pItemNo;
		setLength(5);
		setFormat("X");
		try
		{
			Set<Goodsitem> setOfItems = new ArrayList<Container>(sh.getContainers()).get(Config.round).vratSortedGoodsitems();
			String value = new ArrayList<Goodsitem>(setOfItems).get(itemNo).getRadiocategory();
			// A null radio category is written as an empty field.
			setValue(value != null ? value : ""); 
		} catch (NullPointerException e) 
		{
			// A missing container or item gives an empty field; an index out of range is not
			// caught here and leaves the constructor unchanged.
			setValue("");
		}
	}

	/**
	 * Category of Radioactive substance.
	 * 
	 * @param sh 					- Shipment needed for creating segment
	 * @throws FileCreationException
	 */
	public GEF_KATEGORIE(Shipment sh) throws FileCreationException, Exception 
	{
		// The item index comes from Config.roundItem, which the caller must set beforehand.
		this(sh, Config.roundItem);
	}
	
}
