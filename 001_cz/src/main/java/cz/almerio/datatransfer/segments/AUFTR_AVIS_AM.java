/*
 * Defines an 8-character field with format D, named AUFTR-AVIS-AM, whose value is set to an empty
 * string.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUFTR_AVIS_AM extends Segment {

	public AUFTR_AVIS_AM(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-AVIS-AM");
		this.setLength(8);
		this.setFormat("D");
		this.setValue("");	
	}
	
}
