/*
 * Declares the one-character ZOLL-GB-NR-QUARTAL-AUS segment in format X. Its value is always empty
 * and no shipment data is read.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class ZOLL_GB_NR_QUARTAL_AUS extends Segment {

	public ZOLL_GB_NR_QUARTAL_AUS(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);

		setName("ZOLL-GB-NR-QUARTAL-AUS");
		setLength(1);
		setFormat("X");
		setValue("");
	}

}
