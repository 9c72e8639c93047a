/*
 * Defines a 7-digit numeric field whose value is set to an empty string, plus a helper that totals
 * the gross weight of goods items.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

import java.util.ArrayList;

public class AUFTR_POS_ZUORD_GEW_SOLL  extends Segment {

	
	public AUFTR_POS_ZUORD_GEW_SOLL(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-POS-ZUORD-GEW-SOLL");
		this.setLength(7);
		this.setFormat("N");
		

		new ArrayList<>(shipment.getContainers());
		this.setValue("");
		
	}

	/**
	 * 
	 * Vsetky hodnoty grossweight pre goodsitem do jednej hodnoty
	 * 
	 * @param in
	 * @return
	 */
	private String getTotalGrossWeight(ArrayList<Goodsitem> in){
		
		float suma = 0f;
		
		for (Goodsitem goodsitem : in) {
			suma += goodsitem.getGrossweight();
		}

		// The float sum is truncated toward zero before formatting, so weights 10.6 and 4.7 sum to
		// 15.3 and give "15".
		return String.valueOf((int)suma);
		
	}
	
}
