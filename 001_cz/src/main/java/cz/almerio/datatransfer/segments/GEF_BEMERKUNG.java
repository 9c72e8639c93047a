package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

/**
 * 8 chars from BLG quantitytype and remarks <p>
 * GEF-BEMERKUNG  (130|X)
 */
public class GEF_BEMERKUNG extends Segment
{

    /**
     * Number of Goodsitem we are searching for
     */
    private int itemNo;

    /**
     * This segment serves to transfer 8 chars from BLG quantitytype and remarks string
     *
     * @param sh               - Shipment needed for creating segment
     * @param pItemNo          - Number of Goodsitem we are searching for
     * @throws FileCreationException
     */
    public GEF_BEMERKUNG(Shipment sh, int pItemNo) throws FileCreationException, Exception {
		super(sh);
		setName("GEF-BEMERKUNG");
		itemNo=pItemNo;
		setLength(130);
		setFormat("X");
		try
		{
	        Set<Goodsitem> setOfItems=new ArrayList<Container>(sh.getContainers()).get(Config.round).vratSortedGoodsitems();
	        // The field is the first 8 characters of the quantity type followed by the full
	        // remarks. For example, a quantity type of "LQ=NEQ=N " gives "LQ=NEQ=N" plus the
	        // remarks text.
	        Goodsitem item = new ArrayList<Goodsitem>(setOfItems).get(itemNo);
	        String quantitytype = item.getQuantitytype();
	        String remarks = item.getRemarks();
	        setValue(quantitytype.concat("        ").substring(0, 8) + (remarks == null ? "" : remarks));
		} catch (NullPointerException e) {
			// A null item or quantity type falls back to this fixed 8-character value. Null
			// remarks add nothing, and a shorter quantity type is padded to 8 characters.
			setValue("LQ=NEQ=N");
		}
	}

    /**
     * Construct GEF_BEMERKUNG  segment for Goodsitem we are searching for. <p>
     * Goodsitem number is stored in Config variable Config.roundItem which sets from
     * caller and caller must use some iteration method over all Goodsitems in Container
     * with Config.round number.
     *
     * @param sh               - Shipment needed for creating segment
     * @throws FileCreationException
     */
	public GEF_BEMERKUNG(Shipment sh) throws FileCreationException, Exception
	{
		// Config.round picks the container and Config.roundItem picks the item within it; both are
		// set by the caller.
		this(sh, Config.roundItem);
	}


}
