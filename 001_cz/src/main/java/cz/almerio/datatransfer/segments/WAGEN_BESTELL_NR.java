/*
 * Declares the six-character WAGEN-BESTELL-NR segment in format N. Its value is always empty and
 * no shipment data is read.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class WAGEN_BESTELL_NR extends Segment {

	public WAGEN_BESTELL_NR(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);

		setName("WAGEN-BESTELL-NR");
		setLength(6);
		setFormat("N");
		setValue("");
	}

}
