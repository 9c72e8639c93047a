/*
 * Builds the STATUS-AM segment, format "D" and length 8, from the current time formatted with
 * CoreConfig.MESSAGE_DATE_FROMAT. The text is normalised in place before setValue is called.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.CoreConfig;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class STATUS_AM extends Segment {

    public STATUS_AM(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("STATUS-AM");
        setFormat("D");
        setLength(8);


        // Cut or pad with zeros to exactly 8 characters
        String valueTemp = CoreConfig.MESSAGE_DATE_FROMAT.format(System.currentTimeMillis());
        // A 10-character result such as "ABCDEFGHIJ" keeps "ABCDEFGH", while a 6-character
        // "ABCDEF" becomes "ABCDEF00". Zeros are appended on the right, not prepended.
        if(valueTemp.length() >= 8) {
            valueTemp = valueTemp.substring(0, 8);
        } else {
            while(valueTemp.length() < 8) {
                valueTemp = valueTemp + "0";
            }
        }
        setValue(valueTemp);

    }      
  
   
}
