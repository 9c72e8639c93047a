/*
 * Defines a one-character field with format X, named AUSSENBORD-CODE, whose value is set to an
 * empty string.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUSSENBORD_CODE  extends Segment {

	public AUSSENBORD_CODE(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUSSENBORD-CODE");
		this.setLength(1);
		this.setFormat("X");
		this.setValue("");	
	}
	
}
