/*
 * Defines a one-character field with format X, named AUFTR-DURCHF-OHNE-FREISTELL, whose value is
 * set to an empty string in the constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUFTR_DURCHF_OHNE_FREISTELL  extends Segment {

	public AUFTR_DURCHF_OHNE_FREISTELL(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-DURCHF-OHNE-FREISTELL");
		this.setLength(1);
		this.setFormat("X");
		this.setValue("");		
	}
}
