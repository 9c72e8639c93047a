/*
 * Declares the three-character VERPACKUNG-AES segment in format X. Its value is always empty and
 * no shipment data is read.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class VERPACKUNG_AES extends Segment {

	public VERPACKUNG_AES(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);

		setName("VERPACKUNG-AES");
		setLength(3);
		setFormat("X");
		setValue("");
	}

}
