/*
 * Defines a 3-digit numeric field with format N, named Anzahl-Nachrichten, whose value is fixed at
 * 1 for every shipment.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class Anzahl_Nachrichten  extends Segment {

	public Anzahl_Nachrichten(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("Anzahl-Nachrichten");
		this.setLength(3);
		this.setFormat("N");
		this.setValue("1");
	}
	
}
