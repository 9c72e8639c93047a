/*
 * Defines a 10-character field with format X, named ABW-AUFTR-GEBER-UMS-KDNR, whose value is set
 * to an empty string for any shipment.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class ABW_AUFTR_GEBER_UMS_KDNR  extends Segment {

	public ABW_AUFTR_GEBER_UMS_KDNR(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		
		this.setName("ABW-AUFTR-GEBER-UMS-KDNR");
		this.setLength(10);
		this.setFormat("X");
		
		this.setValue("");

	}

	

}
