package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.exceptions.GEF_NETTOGEWICHTNotFoundException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

/**
 * Net mass/weight of Goodsitem <p>
 * GEF-NETTOGEWICHT  (7.1|N)
 * 
 */
public class GEF_NETTOGEWICHT extends Segment
{
	
	/**
	 * Needed to find out Goodsitem we are searching
	 */
	private int itemNo;
	
	/**
	 * Net mass/weight of Goodsitem, filled from the Goodsitem gross weight
	 * 
	 * @param sh 					- Shipment needed for creating segment
	 * @param pItemNo				- Number of Goodsitem we are searching for
	 * @throws FileCreationException
	 */
	public GEF_NETTOGEWICHT(Shipment sh, int pItemNo) throws FileCreationException, Exception 
	{
		super(sh);
		setName("GEF-NETTOGEWICHT");
		itemNo = pItemNo;
		setLength(7.1);
		setFormat("N");
		try
		{
			Set<Goodsitem> setOfItems = new ArrayList<Container>(sh.getContainers()).get(Config.round).vratSortedGoodsitems();
			// The net weight field is filled from the item's gross weight; its toString text is
			// passed on as it is.
			setValue(new ArrayList<Goodsitem>(setOfItems).get(itemNo).getGrossweight().toString());
		} catch (NullPointerException e) 
		{
			// A missing gross weight is an error here and stops the segment, unlike the optional
			// fields that fall back to empty.
			throw new GEF_NETTOGEWICHTNotFoundException();
		}
	}

	/**
	 * Net mass/weight of Goodsitem
	 * 
	 * @param sh 					- Shipment needed for creating segment
	 * @throws FileCreationException
	 */
	public GEF_NETTOGEWICHT(Shipment sh) throws FileCreationException, Exception 
	{
		// The item index comes from Config.roundItem, which the caller must set beforehand.
		this(sh, Config.roundItem);
	}
}
