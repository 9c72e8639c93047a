/*
 * Defines a 3-character field with format X, named AUFTR-ART-CODE, holding the constant 125
 * regardless of the shipment.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUFTR_ART_CODE extends Segment {

	
	public AUFTR_ART_CODE(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-ART-CODE");
		this.setLength(3);
		this.setFormat("X");
		this.setValue("125");
	}
	
}
