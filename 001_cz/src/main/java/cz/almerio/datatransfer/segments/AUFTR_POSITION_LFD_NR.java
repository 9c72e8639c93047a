/*
 * Defines a 4-digit numeric field, AUFTR-POSITION-LFD-NR, fixed at 0001, so the constant already
 * fills its full width.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUFTR_POSITION_LFD_NR extends Segment {

	public AUFTR_POSITION_LFD_NR(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-POSITION-LFD-NR");
		this.setLength(4);
		this.setFormat("N");
		this.setValue("0001");
	}
	
}
