/*
 * Declares the twelve-character WAGEN-GATTUNG-CODE segment in format X. Its value is always empty
 * and no shipment data is read.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class WAGEN_GATTUNG_CODE extends Segment {


	public WAGEN_GATTUNG_CODE(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		
		setName("WAGEN-GATTUNG-CODE");
		setLength(12);
		setFormat("X");
		setValue("");
	}

}
