/*
 * Fills the twelve-character WAGEN-NR segment in format N with value1 of the first conveyance in
 * iteration order.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Conveyance;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

import java.util.ArrayList;

public class WAGEN_NR extends Segment {

	public WAGEN_NR(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);

		setName("WAGEN-NR");
		setLength(12);
		setFormat("N");
		
		// The value is used only when value1 is non-null and the conveyance type id is not 2;
		// otherwise the segment is empty. An empty conveyance set throws
		// IndexOutOfBoundsException.
		if(new ArrayList<Conveyance>(shipment.getConveyances()).get(0).getValue1() != null && new ArrayList<Conveyance>(shipment.getConveyances()).get(0).getConveyancetype().getId() != 2){
			setValue(new ArrayList<Conveyance>(shipment.getConveyances()).get(0).getValue1());
		}else {
			setValue("");
		}
	}

}
