package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

/**
 * Weight of explosives <p>
 * GEF_EXPLOSIVGEWICHT (7.1|N)
 */
public class GEF_EXPLOSIVGEWICHT extends Segment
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
	public GEF_EXPLOSIVGEWICHT(Shipment sh, int pItemNo) throws FileCreationException, Exception
	{
		super(sh);
		setName("GEF_EXPLOSIVGEWICHT");
		itemNo = pItemNo;
		// A length of 7.1 gives both the field width and its decimal places, matching the (7.1|N)
		// format in the class comment.
		setLength(7.1);
		setFormat("N");
		try
		{
			Set<Goodsitem> setOfItems = new ArrayList<Container>(sh.getContainers()).get(Config.round)
					.vratSortedGoodsitems();
			// The weight's toString text is passed on as it is; formatting it to the 7.1 layout is
			// left to the parent class.
			setValue(new ArrayList<Goodsitem>(setOfItems).get(itemNo).getExplosivesnettweight().toString());
		} catch (NullPointerException e)
		{
			// A missing item or a null weight gives an empty field rather than an error.
			setValue("");
		}
	}

	/**
	 * Weight of explosives
	 * 
	 * @param sh - Shipment needed for creating segment
	 * @throws FileCreationException
	 */
	public GEF_EXPLOSIVGEWICHT(Shipment sh) throws FileCreationException, Exception 
	{
		// The item index comes from Config.roundItem, which the caller must set beforehand.
		this(sh, Config.roundItem);
	}
}
