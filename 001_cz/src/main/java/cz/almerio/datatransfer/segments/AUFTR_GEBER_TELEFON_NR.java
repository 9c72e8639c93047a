/*
 * Defines a 35-character, not-null field with format X that holds the phone number of the
 * shipment's officer.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUFTR_GEBER_TELEFON_NR  extends Segment {

	public AUFTR_GEBER_TELEFON_NR(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-GEBER-TELEFON-NR");
		this.setLength(35);
		this.setFormat("X");
		this.setNotNull(true);
		
		try{
	
				this.setValue( shipment.getOfficerByOfficer().getPhone());
		} catch (Exception e) {
			// Any exception while reading it, such as a null officer, leaves the value empty.
			this.setValue("");
		}
		
		
		
	}
}
