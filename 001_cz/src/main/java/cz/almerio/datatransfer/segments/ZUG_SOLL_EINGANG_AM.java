/*
 * Fills the eight-character ZUG-SOLL-EINGANG-AM segment in format D with value1 of the first
 * conveyance in iteration order. An empty conveyance set throws IndexOutOfBoundsException.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Conveyance;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

import java.util.ArrayList;

public class ZUG_SOLL_EINGANG_AM extends Segment {

	public ZUG_SOLL_EINGANG_AM(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		
		setName("ZUG-SOLL-EINGANG-AM");
		setLength(8);
		setFormat("D");
		setValue(new ArrayList<Conveyance>(shipment.getConveyances()).get(0).getValue1());
	}

}
