/*
 * Declares the VERFAHRENS-ID segment with length 4 and format X. Its value is always the constant
 * 0001, and no shipment data is read.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * Dlzka 4; Nekontrolujeme
 * 
 * 
 */
public class VERFAHRENS_ID extends Segment {

	public VERFAHRENS_ID(Shipment shipment) throws FileCreationException, Exception {
		super(shipment);
		setName("VERFAHRENS-ID");
		setLength(4);
		setFormat("X");
		setValue("0001");

	}

}
