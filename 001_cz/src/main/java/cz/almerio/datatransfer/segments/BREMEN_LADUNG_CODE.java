/*
 * Defines a one-character field with format X, named BREMEN-LADUNG-CODE, whose value is set to an
 * empty string.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class BREMEN_LADUNG_CODE  extends Segment {

	public BREMEN_LADUNG_CODE(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("BREMEN-LADUNG-CODE");
		this.setLength(1);
		this.setFormat("X");
		this.setValue("");	
	}
	
}
