/*
 * Stamps the eight-character Zeit-Erstellung segment with the current time, formatted by
 * CoreConfig.MESSAGE_DATE_FROMAT_ZEIT.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.CoreConfig;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class Zeit_Erstellung extends Segment{
	
	public Zeit_Erstellung (Shipment shipment) throws FileCreationException, Exception{
		super(shipment);

		setLength(8);
		setFormat("U");
		setName("Zeit-Erstellung");
		
		// The formatted text is forced to exactly eight characters to match setLength(8). For
		// example, 123456 becomes 12345600 and 1234567890 becomes 12345678.
		String valueTemp = CoreConfig.MESSAGE_DATE_FROMAT_ZEIT.format(System.currentTimeMillis());
		// cut or right-pad with zeros to exactly 8 characters
		if(valueTemp.length() >= 8){
			valueTemp = valueTemp.substring(0, 8);
		}else{
			while(valueTemp.length() < 8){
				valueTemp = valueTemp +"0";
			}
		}
		
		setValue(valueTemp);
	}
}
