/*
 * Builds the eight-character creation-time segment: the current time, formatted by a shared
 * configured format, is cut or zero-padded to the declared length before it is stored.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.CoreConfig;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class ZEIT_ERSTELLUNG extends Segment{
	
	/**
	 * Creates a ZEIT_ERSTELLUNG segment
	 */
	public ZEIT_ERSTELLUNG(Shipment shipment) throws FileProcessingException, Exception{
		super(shipment);
		this.setName("ZEIT-ERSTELLUNG");
		this.setFormat("U");
		this.setLength(8);
		String valueTemp=CoreConfig.MESSAGE_DATE_FROMAT_ZEIT.format(System.currentTimeMillis());
		// Example: output 123456 becomes 12345600, while longer output keeps only its first eight
		// characters.
		if(valueTemp.length()>=8){
			valueTemp=valueTemp.substring(0,8);
		}
		else{
			while(valueTemp.length()<8){
				valueTemp+="0";
			}
		}
		this.setValue(valueTemp);
	}
	
}
