package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

/**
 * Criticality index <p>
 * GEF-KRITIKALITAETS-INDEX  (4.2|N)
 */
public class GEF_KRITIKALITAETS_INDEX extends Segment
{

	/**
	 * Needed to find out Goodsitem we are searching
	 */
	private int itemNo;

	/**
	 * Number of Goodsitem we are searching for
	 * 
	 * @param sh            - Shipment needed for creating segment
	 * @param pItemNo       - Number of Goodsitem we are searching for
	 * @throws FileCreationException
	 */
	public GEF_KRITIKALITAETS_INDEX(Shipment sh, int pItemNo) throws FileCreationException, Exception
	{
		super(sh);
		setName("GEF-KRITIKALITAETS-INDEX");
		itemNo = pItemNo;
		// A length of 4.2 gives both the field width and its decimal places, matching the (4.2|N)
		// format in the class comment.
		setLength(4.2);
		setFormat("N");
		try
		{
			Set<Goodsitem> setOfItems = new ArrayList<Container>(sh.getContainers()).get(Config.round)
					.vratSortedGoodsitems();
			setValue(new ArrayList<Goodsitem>(setOfItems).get(itemNo).getCriticalindex().toString());
		} catch (NullPointerException e)
		{
			// A null criticality index or a missing item gives an empty field rather than an
			// error.
			setValue("");
		}
	}

	/**
	 * Criticality index
	 * 
	 * @param sh - Shipment needed for creating segment
	 * @throws FileCreationException
	 */
	public GEF_KRITIKALITAETS_INDEX(Shipment sh) throws FileCreationException, Exception 
	{
		// The item index comes from Config.roundItem, which the caller must set beforehand.
		this(sh, Config.roundItem);
	}
	
}
