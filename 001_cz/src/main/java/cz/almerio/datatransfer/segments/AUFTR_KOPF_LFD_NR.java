/*
 * Defines a 3-digit numeric field whose value is the highest sequence number among the shipment's
 * Ftorders, computed once in the constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Ftorder;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

import java.util.ArrayList;
import java.util.List;

public class AUFTR_KOPF_LFD_NR extends Segment {

	public AUFTR_KOPF_LFD_NR(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR_KOPF_LFD_NR");
		this.setLength(3);
		this.setFormat("N");
		this.setValue(this.getMaxFtSegNumber());
	}

	/**
	 * 
	 * Vrati najvyssie cislo v sekcii FT
	 * 
	 * @return
	 */
	private String getMaxFtSegNumber() {
		
		// Because max starts at 0, a shipment with no Ftorders yields "0"; for seqnos 2, 5 and 3
		// the loop ends with 5.
		int max = 0;
		
		List <Ftorder>ftorders = new ArrayList <Ftorder>(this.getShipment().getFtorders());
		
		for (Ftorder order : ftorders) {
			if (max < order.getSeqno()) {
				max = order.getSeqno();
			}
		}
		
		return String.valueOf(max);
	}
	
	
}
