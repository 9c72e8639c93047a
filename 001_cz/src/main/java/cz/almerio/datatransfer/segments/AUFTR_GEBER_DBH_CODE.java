/*
 * Defines an 8-character field with format X, named AUFTR-GEBER-DBH-CODE, holding the constant
 * 00000130, which already fills its full length.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class AUFTR_GEBER_DBH_CODE  extends Segment {

	public AUFTR_GEBER_DBH_CODE(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		this.setName("AUFTR-GEBER-DBH-CODE");
		this.setLength(8); //pocitane podla modelu
		this.setFormat("X");
		this.setValue("00000130");
	}
}
