/*
 * Defines a 15-character field with format X, named BEMERKUNG-REEDER, whose value is set to an
 * empty string.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class BEMERKUNG_REEDER  extends Segment {

	public BEMERKUNG_REEDER(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("BEMERKUNG-REEDER");
		this.setLength(15);
		this.setFormat("X");
		this.setValue("");	
	}
	
}
