/*
 * Defines a 7-digit numeric field with format N, named AUFTR-POS-ZUORD-GEW-IST, whose value is set
 * to an empty string.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUFTR_POS_ZUORD_GEW_IST  extends Segment {

	public AUFTR_POS_ZUORD_GEW_IST(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-POS-ZUORD-GEW-IST");
		this.setLength(7);
		this.setFormat("N");
		this.setValue("");
		
	}
	
}
