/*
 * Declares the six-character ZUG-EINGANG-NR segment in format N. Its value is always empty and no
 * shipment data is read.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class ZUG_EINGANG_NR extends Segment {

	public ZUG_EINGANG_NR(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		
		setName("ZUG-EINGANG-NR");
		setLength(6);
		setFormat("N");
		setValue("");
	}

}
