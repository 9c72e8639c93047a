/*
 * Defines a 15-character field with format X, named AUFTR-KENNWORT-ABHOLER, whose value is set to
 * an empty string.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUFTR_KENNWORT_ABHOLER  extends Segment {

	public AUFTR_KENNWORT_ABHOLER(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-KENNWORT-ABHOLER");
		this.setLength(15);
		this.setFormat("X");
		this.setValue("");	
	}
}
