/*
 * Fills the one-character VERKEHRSMITTEL-CODE segment with the conveyance type id of the
 * shipment's conveyance at the shared index Config.round.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Conveyance;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

public class VERKEHRSMITTEL_CODE extends Segment {

	public VERKEHRSMITTEL_CODE(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);

		setName("VERKEHRSMITTEL-CODE");
		setLength(1);
		setFormat("X");
		try{
			// Copies the conveyances into a list so they can be indexed in iteration order. A null
			// anywhere in the chain gives an empty value.
			setValue(String.valueOf(new ArrayList<Conveyance>(shipment.getConveyances()).get(Config.round).getConveyancetype().getId()));
		}catch (NullPointerException e) {
			setValue("");
		}
	}

}
