/*
 * Defines an 18-character field holding value3 of the conveyance at index Config.roundConvoyance,
 * taken in the shipment's conveyance order. A null value3, or a null anywhere along that path,
 * yields an empty value.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Conveyance;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

public class BINNENSCHIFF_NAME  extends Segment {

	public BINNENSCHIFF_NAME(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("BINNENSCHIFF-NAME");
		this.setLength(18);
		this.setFormat("X");

		// Only NullPointerException is caught, so an index past the end of the conveyance list
		// throws out of the constructor.
		try	{
		if (((Conveyance) new ArrayList <Conveyance>(
				shipment.getConveyances()).get(Config.roundConvoyance))
				.getValue3() == null) {
			this.setValue("");
		} else {
			this.setValue(((Conveyance) new ArrayList <Conveyance>(
					shipment.getConveyances()).get(Config.roundConvoyance))
					.getValue3());
		}

		} catch (NullPointerException e) {
		
			this.setValue("");
		
		}

	}
}
