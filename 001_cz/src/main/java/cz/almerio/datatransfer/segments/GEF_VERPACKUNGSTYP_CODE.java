package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

/**
 * Packaging code <p>
 * GEF-VERPACKUNGSTYP-CODE  (4|X)
 */
public class GEF_VERPACKUNGSTYP_CODE extends Segment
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
    public GEF_VERPACKUNGSTYP_CODE(Shipment sh, int pItemNo) throws FileCreationException, Exception {
		super(sh);
		setName("GEF-VERPACKUNGSTYP-CODE");
		itemNo=pItemNo;
		setLength(4);
		setFormat("X");
		try
		{
	        Set<Goodsitem> setOfItems = new ArrayList<Container>(sh.getContainers()).get(Config.round).vratSortedGoodsitems();
	        String value = new ArrayList<Goodsitem>(setOfItems).get(itemNo).getDgrpackagetype();
			// A null package type code is written as an empty field.
			setValue(value != null ? value : "");
		} catch (Exception e) {
			// Any exception, including an index out of range, gives an empty field without
			// stopping the build.
			setValue("");
		}
	}

    /**
     * Packaging code <p>
     *
     * @param sh               - Shipment needed for creating segment
     * @throws FileCreationException
     */
	public GEF_VERPACKUNGSTYP_CODE(Shipment sh) throws FileCreationException, Exception
	{
		// The item index comes from Config.roundItem, which the caller must set beforehand.
		this(sh, Config.roundItem);
	}


}
