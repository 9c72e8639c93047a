/*
 * Defines a 132-character field with format X, named AUFTR-KOPF-BEMERKUNG, whose value is set to
 * an empty string.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUFTR_KOPF_BEMERKUNG extends Segment {

	public AUFTR_KOPF_BEMERKUNG(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-KOPF-BEMERKUNG");
		this.setLength(132);
		this.setFormat("X");
		this.setValue("");
	}
}
