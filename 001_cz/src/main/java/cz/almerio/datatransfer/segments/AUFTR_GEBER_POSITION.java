/*
 * Defines a 10-character, not-null field with format X that holds the position of the shipment's
 * officer.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUFTR_GEBER_POSITION  extends Segment {

	public AUFTR_GEBER_POSITION(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-GEBER-POSITION");
		this.setLength(10);
		this.setFormat("X");
		this.setNotNull(true);
		
		try{
			this.setValue (shipment.getOfficerByOfficer().getPosition());
		} catch (Exception e) {
			// Any exception while reading it, such as a null officer, leaves the value empty.
			this.setValue("");
		}
		
		
		
	}
}
