package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.exceptions.GEF_AKTIV_BQNotFoundException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

/**
 * Activity in Bequrells <p>
 * GEF-AKTIV-BQ  (11|N)
 */
public class GEF_AKTIV_BQ extends Segment
{

    /**
     * Needed to find out Goodsitem we are searching
     */
    private int itemNo;

    /**
     * Number of Goodsitem we are searching for
     *
     * @param sh               - Shipment needed for creating segment
     * @param pItemNo          - Number of Goodsitem we are searching for
     * @throws FileCreationException
     */
    public GEF_AKTIV_BQ(Shipment sh, int pItemNo) throws FileCreationException, Exception {
		super(sh);
		setName("GEF-AKTIV-BQ");
		itemNo=pItemNo;
		setLength(11);
		setFormat("N");
		try
		{
	        // A NullPointerException anywhere in this lookup is swallowed, so setValue is never
	        // called and the field keeps whatever the parent constructor set.
	        Set<Goodsitem> setOfItems=new ArrayList<Container>(sh.getContainers()).get(Config.round).vratSortedGoodsitems();
	        // The activity's text form must fit the 11-character field; a value of 12 or more
	        // characters is rejected with the exception below rather than cut short.
	        if (new ArrayList<Goodsitem>(setOfItems).get(itemNo).getActivity().toString().length()>11)
	        {
	        	// The rejected activity text is passed into the exception so the reported error
	        	// shows the value that was too long.
	        	throw new GEF_AKTIV_BQNotFoundException(new ArrayList<Goodsitem>(setOfItems).get(itemNo).getActivity().toString());
	        }else
		        setValue(new ArrayList<Goodsitem>(setOfItems).get(itemNo).getActivity().toString());
		} catch (NullPointerException e) {
		}
	}

    /**
     * Activity in Bequrells <p>
     *
     * @param sh               - Shipment needed for creating segment
     * @throws FileCreationException
     */
	public GEF_AKTIV_BQ(Shipment sh) throws FileCreationException, Exception
	{
		// The item index comes from Config.roundItem, which the caller must set for the current
		// item beforehand.
		this(sh, Config.roundItem);
	}


}
