/*
 * Defines a 4-character field with format U, named AUFTR-AVIS-UM, whose value is set empty for
 * every shipment.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUFTR_AVIS_UM  extends Segment {

	public AUFTR_AVIS_UM(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-AVIS-UM");
		this.setLength(4);
		this.setFormat("U");
		this.setValue("");
		
		
	}
	
}
