/*
 * Defines a 3-digit numeric field valued at the caller's itemNo plus one, so 0 gives "1"; a null
 * itemNo throws NullPointerException.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUFTR_POS_GEFGUT_LFD_NR  extends Segment {

	public AUFTR_POS_GEFGUT_LFD_NR(Shipment shipment, Integer itemNo) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-POS-GEFGUT-LFD-NR");
		this.setLength(3);
		this.setFormat("N");
		this.setValue(Integer.toString(itemNo.intValue()+1));
	}
}
