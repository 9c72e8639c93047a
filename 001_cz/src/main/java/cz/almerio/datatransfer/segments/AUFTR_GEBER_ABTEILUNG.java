/*
 * Defines a 5-character, not-null field with format X that holds the department of the shipment's
 * officer.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUFTR_GEBER_ABTEILUNG  extends Segment {

	public AUFTR_GEBER_ABTEILUNG(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-GEBER-ABTEILUNG");
		this.setLength(5);
		this.setFormat("X");
		this.setNotNull(true);
		
		try{
			 this.setValue ( shipment.getOfficerByOfficer().getDepartment());
		} catch (Exception e) {
			// Any exception while reading it, such as a null officer, leaves the value empty.
			this.setValue("");
		}
		
	}
}
