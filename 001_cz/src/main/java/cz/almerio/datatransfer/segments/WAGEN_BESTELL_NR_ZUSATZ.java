/*
 * Declares the three-character WAGEN-BESTELL-NR-ZUSATZ segment in format N. Its value is always
 * empty and no shipment data is read.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class WAGEN_BESTELL_NR_ZUSATZ extends Segment {

	public WAGEN_BESTELL_NR_ZUSATZ(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);

		setName("WAGEN-BESTELL-NR-ZUSATZ");
		setLength(3);
		setFormat("N");
		setValue("");
	}

}
