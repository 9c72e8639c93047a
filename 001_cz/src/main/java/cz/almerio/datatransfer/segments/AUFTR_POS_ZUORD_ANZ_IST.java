/*
 * Defines a 6-digit numeric field with format N, named AUFTR-POS-ZUORD-ANZ-IST, whose value is set
 * to an empty string.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUFTR_POS_ZUORD_ANZ_IST  extends Segment {

	public AUFTR_POS_ZUORD_ANZ_IST(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-POS-ZUORD-ANZ-IST");
		this.setLength(6);
		this.setFormat("N");
		this.setValue("");	
	}
}
