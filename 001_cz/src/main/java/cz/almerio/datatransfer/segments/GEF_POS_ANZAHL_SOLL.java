package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.exceptions.GEF_POS_ANZAHL_SOLLNotFoundException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

/**
 * Number of pieces in Goodsitem <p>
 * GEF-POS-ANZAHL-SOLL  (6|N)<p>
 * 
 */
public class GEF_POS_ANZAHL_SOLL extends Segment 
{

	/**
	 * Needed to find out Goodsitem we are searching
	 */
	private int itemNo;

	/**
	 * Number of pieces in Goodsitem
	 * 
	 * @param sh            - Shipment needed for creating segment
	 * @param pItemNo       - Number of Goodsitem we are searching for
	 * @throws FileCreationException
	 */
	public GEF_POS_ANZAHL_SOLL(Shipment sh, int pItemNo) throws FileCreationException, Exception
	{
		super(sh);
		setName("GEF-POS-ANZAHL-SOLL");
		itemNo = pItemNo;
		setLength(6);
		setFormat("N");
		try
		{
			Set<Goodsitem> setOfItems = new ArrayList<Container>(sh.getContainers()).get(Config.round)
					.vratSortedGoodsitems();
			// The piece count's toString text is written into the 6-digit numeric field.
			setValue(new ArrayList<Goodsitem>(setOfItems).get(itemNo).getPieces().toString());
		} catch (NullPointerException e)
		{
			// A missing piece count stops the segment with its own exception instead of writing an
			// empty field.
			throw new GEF_POS_ANZAHL_SOLLNotFoundException();
		}
	}

	/**
	 * Number of pieces in Goodsitem
	 * 
	 * @param sh - Shipment needed for creating segment
	 * @throws FileCreationException
	 */
	public GEF_POS_ANZAHL_SOLL(Shipment sh) throws FileCreationException, Exception
	{
		// The item index comes from Config.roundItem, which the caller must set beforehand.
		this(sh, Config.roundItem);
	}
}
