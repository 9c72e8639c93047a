package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

/**
 * Mass of radioactive substance <p>
 * GEF-MASS-RADIOAKT-CODE  (1|X)
 * 
 */
public class GEF_MASS_RADIOAKT_CODE extends Segment
{
	
	/**
	 * Needed to find out Goodsitem we are searching
	 */
	private int itemNo;
	
	/**
	 * Mass of radioactive substance <p>
	 * 'G' has just Goodsitem with DgClasss = 7 <p>
	 * 
	 * @param sh 					- Shipment needed for creating segment
	 * @param pItemNo				- Number of Goodsitem we are searching for
	 * @throws FileCreationException
	 */
	public GEF_MASS_RADIOAKT_CODE(Shipment sh, int pItemNo) throws FileCreationException, Exception 
	{
		super(sh);
		setName("GEF-MASS-RADIOAKT-CODE");
		itemNo = pItemNo;
		setLength(1);
		setFormat("X");
		try
		{
			Set<Goodsitem> setOfItems = new ArrayList<Container>(sh.getContainers()).get(Config.round).vratSortedGoodsitems();
			// Only a dangerous-goods class whose text form is exactly "7" gives "G"; other texts,
			// even ones that start with 7, give an empty field.
			if (new ArrayList<Goodsitem>(setOfItems).get(itemNo).getDgclass().toString().equals("7")) 
			{
				setValue("G");
			}else 
			{
				setValue("");
			}
		} catch (NullPointerException e) 
		{
			// A null dangerous-goods class counts the same as any class other than 7 and gives an
			// empty field.
			setValue("");
		}
	}

	/**
	 * Mass of radioactive substance <p>
	 * 
	 * @param sh 					- Shipment needed for creating segment
	 * @throws FileCreationException
	 */
	public GEF_MASS_RADIOAKT_CODE(Shipment sh) throws FileCreationException, Exception 
	{
		// The item index comes from Config.roundItem, which the caller must set beforehand.
		this(sh, Config.roundItem);
	}
	
}
