package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.DgdesNotFoundException;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

/**
 * DGR tripper name  <p>
 * GEFAHRAUSLOESER-BEZ  (130|X)<p>
 * 
 */
public class GEFAHRAUSLOESER_BEZ extends Segment
{
	
	/**
	 * Needed parameter itemNo to specify Goodsitem 
	 */
	private int itemNo;
	
	/**
	 * DGR tripper name  <p>
     * GEFAHRAUSLOESER-BEZ  (130|X)<p>
	 *
	 * @param sh 					- Shipment needed for creating segment from
	 * @param pItemNo				- Goodsitem number
	 * @throws FileCreationException
	 */
	public GEFAHRAUSLOESER_BEZ(Shipment sh, int pItemNo) throws FileCreationException, Exception 
	{
		super(sh);
		setName("GEFAHRAUSLOESER-BEZ");
		itemNo = pItemNo;
		setLength(130);
		setFormat("X");
		try
		{
			// Items are read from the sorted set of the container at index Config.round, so itemNo
			// counts positions in that sorted order.
			Set<Goodsitem> setOfItems = new ArrayList<Container>(sh.getContainers()).get(Config.round).vratSortedGoodsitems();
			// Only a NullPointerException is turned into DgdesNotFoundException; an index out of
			// range is not caught here and leaves the constructor unchanged.
			setValue(new ArrayList<Goodsitem>(setOfItems).get(itemNo).getTrigger());
		} catch (NullPointerException e) 
		{
			throw new DgdesNotFoundException();
		}
	}

	/**
	 * DGR tripper name  <p>
     * GEFAHRAUSLOESER-BEZ  (130|X)<p>
     * 
     * @param sh 					- Shipment needed for creating segment
	 * @throws FileCreationException
	 */
	public GEFAHRAUSLOESER_BEZ(Shipment sh) throws FileCreationException, Exception 
	{
		// The item comes from Config.roundItem, so the caller's loop over items must set it before
		// this constructor runs.
		this(sh, Config.roundItem);
	}
	
}
