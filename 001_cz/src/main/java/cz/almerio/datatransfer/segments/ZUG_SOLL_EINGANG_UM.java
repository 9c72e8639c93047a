/*
 * Fills the four-character ZUG-SOLL-EINGANG-UM segment in format U with value1 of the first
 * conveyance in iteration order. An empty conveyance set throws IndexOutOfBoundsException.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Conveyance;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

import java.util.ArrayList;

public class ZUG_SOLL_EINGANG_UM extends Segment {

	public ZUG_SOLL_EINGANG_UM(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		
		setName("ZUG-SOLL-EINGANG-UM");
		setLength(4);
		setFormat("U");
		setValue(new ArrayList<Conveyance>(shipment.getConveyances()).get(0).getValue1());
	}

}
