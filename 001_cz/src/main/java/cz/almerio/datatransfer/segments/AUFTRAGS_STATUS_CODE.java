/*
 * Defines a 3-character field with format X, named AUFTRAGS-STATUS-CODE, whose value is the
 * constant AUA for every shipment.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUFTRAGS_STATUS_CODE  extends Segment {

	public AUFTRAGS_STATUS_CODE(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTRAGS-STATUS-CODE");
		this.setLength(3);
		this.setFormat("X");
		this.setValue("AUA");
	}
	
}
