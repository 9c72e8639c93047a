/*
 * Builds the eight-character NACHRICHT-UM text field from the current time formatted with
 * CoreConfig.MESSAGE_DATE_FROMAT_ZEIT, forced to exactly eight characters.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.CoreConfig;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class NACHRICHT_UM extends Segment {

    public NACHRICHT_UM(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("NACHRICHT-UM");
        setLength(8);
        setFormat("X");
        String valueTemp = CoreConfig.MESSAGE_DATE_FROMAT_ZEIT.format(System.currentTimeMillis());
        // Longer strings keep their first eight characters. Shorter ones get zeros appended on the
        // right, so a six-character result gains "00".
        if(valueTemp.length() >=8){
            valueTemp = valueTemp.substring(0,8);
        }else{
            while(valueTemp.length() < 8){
                valueTemp += "0";
            }
        }
        setValue(valueTemp);
    }
}
