package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

/**
 * Explosives certificate <p>
 * GEF-SPRENGSTOFFSCHEIN  (1|X)
 */
public class GEF_SPRENGSTOFFSCHEIN extends Segment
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
    public GEF_SPRENGSTOFFSCHEIN(Shipment sh, int pItemNo) throws FileCreationException, Exception {
		super(sh);
		setName("GEF-SPRENGSTOFFSCHEIN");
		itemNo=pItemNo;
		setLength(1);
		setFormat("X");
		try
		{
	        // A NullPointerException here, including one from unboxing a null flag, is swallowed
	        // and no value is set.
	        Set<Goodsitem> setOfItems = new ArrayList<Container>(sh.getContainers()).get(Config.round).vratSortedGoodsitems();
	        // The explosives certificate flag is written as "J" when true and "N" when false.
	        setValue((new ArrayList<Goodsitem>(setOfItems).get(itemNo).getExplosivescert()) ? "J" : "N");
		} catch (NullPointerException e) {
		}
	}

    /**
     * Explosives certificate <p>
     *
     * @param sh               - Shipment needed for creating segment
     * @throws FileCreationException
     */
	public GEF_SPRENGSTOFFSCHEIN(Shipment sh) throws FileCreationException, Exception
	{
		// The item index comes from Config.roundItem, which the caller must set beforehand.
		this(sh, Config.roundItem);
	}


}
