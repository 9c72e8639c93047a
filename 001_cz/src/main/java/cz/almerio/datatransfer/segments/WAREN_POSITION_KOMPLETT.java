/*
 * Declares the one-character WAREN-POSITION-KOMPLETT segment in format X. Its value is always
 * empty and no shipment data is read.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class WAREN_POSITION_KOMPLETT extends Segment {

	public WAREN_POSITION_KOMPLETT(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);

		setName("WAREN-POSITION-KOMPLETT");
		setLength(1);
		setFormat("X");
		setValue("");
	}

}
