package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;
import java.util.Set;

/**
 * Identification mark of Goodsitem <p>
 * GEF-BFS-NR  (15|X)
 */
public class GEF_BFS_NR extends Segment
{

    /**
     * Needed to find out Goodsitem we are searching for
     */
    private int itemNo;

    /**
     * Identification mark of Goodsitem <p>
     * Empty when the Goodsitem has no idmark.
     * 
     * @param sh               - Shipment needed for creating segment
     * @param pItemNo          - Number of Goodsitem we are searching for
     * @throws FileCreationException
     */
    public GEF_BFS_NR(Shipment sh, int pItemNo) throws FileCreationException, Exception {
		super(sh);
		setName("GEF-BFS-NR");
		itemNo = pItemNo;
		setLength(15);
		setFormat("X");
		try
		{
			Set<Goodsitem> setOfItems = new ArrayList<Container>(sh.getContainers()).get(Config.round).vratSortedGoodsitems();
			String value = new ArrayList<Goodsitem>(setOfItems).get(itemNo).getIdmark(); 
			// A null idmark is written as an empty field.
			setValue(value != null ? value : "");
		} catch (Exception e) 
		{
			// Any exception, including an index out of range, gives an empty field; the stack
			// trace is printed and the build goes on.
			setValue("");
			e.printStackTrace();
		}
	}

    /**
     * Identification mark of Goodsitem <p>
     *
     * @param sh               - Shipment needed for creating segment
     * @throws FileCreationException
     */
	public GEF_BFS_NR(Shipment sh) throws FileCreationException, Exception
	{
		// The item index comes from Config.roundItem, which the caller must set beforehand.
		this(sh, Config.roundItem);
	}

}
