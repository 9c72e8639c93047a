/*
 * Fills the nine-character LLOYDS-REG-CODE field with getLloydsno() of the shipment's first
 * transport. The field is left empty when that transport's port voyage has an ETA that is null or
 * equal to "".
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Transport;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.exceptions.LloydsRegCodeNotFoundException;

import java.util.ArrayList;

public class LLOYDS_REG_CODE extends Segment {
    public LLOYDS_REG_CODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("LLOYDS-REG-CODE");
        setLength(9);
        setFormat("X");
        setNotNull(false);
        try{
            if (new ArrayList<Transport>(shipment.getTransports()).get(0).getPortvoyage().getEta() == null || new ArrayList<Transport>(shipment.getTransports()).get(0).getPortvoyage().getEta().equals("")){
                setValue("");
            } else {
                setValue(new ArrayList<Transport>(shipment.getTransports()).get(0).getLloydsno());
            }
        }catch(NullPointerException e){
            // Any NullPointerException, such as one from a transport without a port voyage,
            // becomes LloydsRegCodeNotFoundException, so construction fails instead of emptying
            // the field.
            throw new LloydsRegCodeNotFoundException();
        }
     }
}
