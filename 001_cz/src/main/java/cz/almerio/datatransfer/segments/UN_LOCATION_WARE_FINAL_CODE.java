/*
 * Fills the three-character UN-LOCATION-WARE-FINAL-CODE field with characters three to five of the
 * first transport's port-of-discharge string; for example, ABCDE gives CDE.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Transport;
import cz.almerio.datatransfer.exceptions.FileCreationException;

import java.util.ArrayList;

//////////////////////////////-----UN LOCATION WARENFINAL CODE-----///////////////////////////////////////////////
public class UN_LOCATION_WARE_FINAL_CODE extends Segment {

    public UN_LOCATION_WARE_FINAL_CODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("UN-LOCATION-WARE-FINAL-CODE");
        setLength(3);
        setFormat("X");
        try {
            Transport transport = new ArrayList<Transport>(shipment.getTransports()).get(0);
            setValue(transport.getPortofdischarge().substring(2,5));

        } catch (Exception e){
            // Reached on any exception, such as no transports, a null port or a port shorter than
            // five characters; the value is then left empty.
            setValue("");
        }
    }

}
