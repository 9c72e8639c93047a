/*
 * Defines a 22-character field with format X, named BL-NR, whose value is set to an empty string.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class BL_NR  extends Segment {

	public BL_NR(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("BL-NR");
		this.setLength(22);
		this.setFormat("X");
		this.setValue("");	
	}
	
}
