/*
 * Defines a one-character flag field set to J when any goods item in any of the shipment's
 * containers has a non-empty dangerous-goods code, and to N otherwise.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

import java.util.ArrayList;
import java.util.List;

public class AUFTR_POS_GEFAHRGUT_MERKMAL  extends Segment {

	public AUFTR_POS_GEFAHRGUT_MERKMAL(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-POS-GEFAHRGUT-MERKMAL");
		this.setLength(1);
		this.setFormat("X");
		this.setValue(this.containsDongerousItems());
	}

	/**
	 * Returns on the first match, so later containers are not scanned; a shipment with no
	 * containers or no items gives N.
	 */
	private String containsDongerousItems(){
		
		List<Container>containers = new ArrayList <Container>(this.getShipment().getContainers());
		List<Goodsitem> items = new ArrayList <Goodsitem>(); 
		
		for (Container container : containers) {
			items = new ArrayList <Goodsitem>(container.vratSortedGoodsitems());
			for (Goodsitem item : items) {
				// Null and empty codes both count as no dangerous goods.
				if (item.getDguncode() != null && !item.getDguncode().equals("")) {
					return "J";
				}
		   }
			
		}
		
		return "N";
		
	}
	
	
}
