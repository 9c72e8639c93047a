/*
 * Defines a 70-character, not-null field with format X that holds the name of the shipment's
 * officer.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUFTR_GEBERSACHBEARBEITER  extends Segment {

	public AUFTR_GEBERSACHBEARBEITER(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-GEBERSACHBEARBEITER");
		this.setLength(70);
		this.setFormat("X");
		this.setNotNull(true);
		
		try{
	
				this.setValue( shipment.getOfficerByOfficer().getName());
			
			
			
		} catch (Exception e) {
			// Any exception while reading the name, such as a null officer, falls back to an empty
			// value.
			this.setValue("");
		}
		
		
	}
}
