/*
 * Defines a 6-digit numeric, not-null field whose value is fixed at 1.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

import java.util.ArrayList;

public class AUFTR_POS_ZUORD_ANZ_SOLL  extends Segment {


	public AUFTR_POS_ZUORD_ANZ_SOLL(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-POS-ZUORD-ANZ-SOLL");
		this.setLength(6);
		this.setFormat("N");
		this.setNotNull(true);
		this.setValue("1");
	}

	/**
	 * Sums the piece counts of the given items as ints, so pieces 2 and 3 give "5"; a null piece
	 * count throws NullPointerException.
	 */
	private String getTotalGrossWeight(ArrayList<Goodsitem> in){
		
		int suma = 0;
		
		for (Goodsitem goodsitem : in) {
			suma += goodsitem.getPieces().intValue();
		}
		
		return String.valueOf(suma);
		
	}
	
}
