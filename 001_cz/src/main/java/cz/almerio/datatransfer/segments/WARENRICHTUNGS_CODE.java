/*
 * Declares the one-character WARENRICHTUNGS-CODE segment in format X. Its value is always the
 * constant E and no shipment data is read.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class WARENRICHTUNGS_CODE extends Segment {


	public WARENRICHTUNGS_CODE(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		setName(" WARENRICHTUNGS-CODE");
		setLength(1);
		setFormat("X");
		setValue("E");
	}

}
