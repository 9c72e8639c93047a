/*
 * Declares the four-character ZOLL-GB-NR-DIENSTSTELLE-AUS segment in format N. Its value is always
 * empty and no shipment data is read.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class ZOLL_GB_NR_DIENSTSTELLE_AUS extends Segment {

	public ZOLL_GB_NR_DIENSTSTELLE_AUS(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);

		setName("ZOLL-GB-NR-DIENSTSTELLE-AUS");
		setLength(4);
		setFormat("N");
		setValue("");
	}

}
