/*
 * Declares the one-character ZOLL-GB-NR-ABFERTIGUNG-AUS segment in format N. Its value is always
 * empty and no shipment data is read.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class ZOLL_GB_NR_ABFERTIGUNG_AUS extends Segment {

	public ZOLL_GB_NR_ABFERTIGUNG_AUS(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);

		setName("ZOLL-GB-NR-ABFERTIGUNG-AUS");
		setLength(1);
		setFormat("N");
		setValue("");
	}

}
