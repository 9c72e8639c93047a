/*
 * Declares the five-character VERLADEANWEISUNG segment in format X. The value is always empty and
 * no shipment data is read.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class VERLADEANWEISUNG extends Segment {

	public VERLADEANWEISUNG(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);

		setName("VERLADEANWEISUNG");
		setLength(5);
		setFormat("X");
		setValue("");
	}

}
