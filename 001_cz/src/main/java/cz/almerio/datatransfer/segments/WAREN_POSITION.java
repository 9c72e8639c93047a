/*
 * Declares the three-character WAREN-POSITION segment in format N. Its value is always empty and
 * no shipment data is read.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class WAREN_POSITION extends Segment {

	public WAREN_POSITION(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);

		setName("WAREN-POSITION");
		setLength(3);
		setFormat("N");
		setValue("");
	}

}
