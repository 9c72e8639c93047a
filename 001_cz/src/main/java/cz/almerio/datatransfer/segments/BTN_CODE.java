/*
 * Defines a 7-character field with format X, named BTN-CODE, whose value is set to an empty
 * string.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class BTN_CODE  extends Segment {

	public BTN_CODE(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("BTN-CODE");
		this.setLength(7);
		this.setFormat("X");
		this.setValue("");	
	}
	
}
