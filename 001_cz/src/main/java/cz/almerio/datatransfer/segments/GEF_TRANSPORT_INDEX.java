package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

/**
 * Transport Index <p>
 * GEF-TRANSPORT-INDEX  (4.2|N)
 * 
 */
public class GEF_TRANSPORT_INDEX extends Segment
{
	
	/**
	 * Needed to find out Goodsitem we are searching
	 */
	private int itemNo;
	
	/**
	 * Transport Index
	 * 
	 * @param sh 					- Shipment needed for creating segment
	 * @param pItemNo				- Number of Goodsitem we are searching for
	 * @throws FileCreationException
	 */
	public GEF_TRANSPORT_INDEX(Shipment sh, int pItemNo) throws FileCreationException, Exception 
	{
		super(sh);
		setName("GEF-TRANSPORT-INDEX");
		itemNo = pItemNo;
		// A length of 4.2 gives both the field width and its decimal places, matching the (4.2|N)
		// format.
		setLength(4.2);
		setFormat("N");
		try
		{	
			Set<Goodsitem> setOfItems = new ArrayList<Container>(sh.getContainers()).get(Config.round).vratSortedGoodsitems();
			setValue(new ArrayList<Goodsitem>(setOfItems).get(itemNo).getTransportindex().toString());
		} catch (NullPointerException e) 
		{
			// A null transport index or a missing item gives an empty field.
			setValue("");
		}
	}

	/**
	 * Transport Index
	 * 
	 * @param sh 					- Shipment needed for creating segment
	 * @throws FileCreationException
	 */
	public GEF_TRANSPORT_INDEX(Shipment sh) throws FileCreationException, Exception 
	{
		// The item index comes from Config.roundItem, which the caller must set beforehand.
		this(sh, Config.roundItem);
	}
	
}
