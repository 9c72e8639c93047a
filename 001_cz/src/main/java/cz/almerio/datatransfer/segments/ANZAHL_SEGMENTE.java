package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

/**
 * Segment count, four characters wide and numeric. The value is only worked out when it is read,
 * so that it uses the count in Config at that moment.
 */
public class ANZAHL_SEGMENTE  extends Segment {

	
	/**
	 * 
	 * @param shipment
	 * @throws FileCreationException
	 * @throws Exception
	 */
	public ANZAHL_SEGMENTE(Shipment shipment) throws FileCreationException, Exception {
		
		super(shipment);
		
		this.setName("ANZAHL-SEGMENTE");
		this.setLength(4);
		this.setFormat("N");


		// The copy is created and then dropped, so it has no effect on the value, but it still
		// fails if the shipment has no container collection.
		new ArrayList<>(shipment.getContainers());
		this.setValue("0");
	
	
	
	}
	
	
	/**
	 * 
	 * Metoda vrati Config.segments_counts ako text.
	 * Ak je kratsi ako @length tak da pred zaciatok do
	 * danej dlzky nuly
	 * 
	 * @return
	 * @throws FileCreationException
	 * @throws Exception
	 */
	@Override
	public String getValue()throws FileCreationException, Exception {
		
		
		
		int fullPart = (int)this.getLength();
		int count = 0;
		
		valueOfSegment = Integer.toString(Config.segments_counts);
		
		// For example, with a length of 4 and a count of 37, two zeros are added and the result is
		// "0037". A count longer than 4 digits is left as it is, because the loop does not run.
		count = fullPart - valueOfSegment.length();
		
		for (int i = 0;i < count; i++) {
			valueOfSegment = "0" + valueOfSegment;
		}
		
		
		return valueOfSegment;
		
	}

	
		
}
