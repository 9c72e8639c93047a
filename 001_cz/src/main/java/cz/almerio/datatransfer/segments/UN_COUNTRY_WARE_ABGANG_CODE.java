/*
 * Fills the two-character UN-COUNTRY-WARE-ABGANG-CODE field with the first two characters of the
 * port-of-loading string. That string comes from the first transport in the iteration order of the
 * shipment's transports.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Transport;
import cz.almerio.datatransfer.exceptions.FileCreationException;

import java.util.ArrayList;

////////////////////////////-----UN COUNTRY WARENABGANG CODE-----///////////////////////////////////////////////////
public class UN_COUNTRY_WARE_ABGANG_CODE extends Segment {

    public UN_COUNTRY_WARE_ABGANG_CODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("UN-COUNTRY-WARE-ABGANG-CODE");
        setLength(2);
        setFormat("X");

        try {

            Transport transport = new ArrayList<Transport>(shipment.getTransports()).get(0);
            setValue(transport.getPortofloading().substring(0,2));

        } catch (Exception e){
            // Any exception, such as no transports, a null port or a port shorter than two
            // characters, leaves the value empty.
            setValue("");
        }
    }

}
