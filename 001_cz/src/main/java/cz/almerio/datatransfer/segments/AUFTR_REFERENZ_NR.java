/*
 * Defines a 7-digit numeric field holding the order reference number of the Ftorder at index
 * Config.roundFtorder, taken in the iteration order of the shipment's Ftorders.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Ftorder;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

public class AUFTR_REFERENZ_NR  extends Segment {

	public AUFTR_REFERENZ_NR(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-REFERENZ-NR");
		this.setLength(7);
		this.setFormat("N");

		try{
		// Only NullPointerException is caught; an index past the end of the list throws
		// IndexOutOfBoundsException out of the constructor.
		this.setValue(((Ftorder) new ArrayList <Ftorder>(shipment.getFtorders()).get(Config.roundFtorder)).getOrderrefno().toString());
		
		}catch(java.lang.NullPointerException e1){
			this.setValue("");
		}
	}
	
}
