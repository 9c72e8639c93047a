/*
 * Fills the 9-character SCHIFFS-ETS field with the port voyage ETA of the first transport,
 * formatted by CoreConfig.MESSAGE_DATE_FROMAT, but only when that transport's lloydsno is present.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.CoreConfig;
import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Transport;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.exceptions.SchiffsEtsNotFoundException;

import java.util.ArrayList;

/**
 * default length is 9
 */
public class SCHIFFS_ETS extends Segment {

    public SCHIFFS_ETS(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("SCHIFFS-ETS");
        setLength(9);
        setFormat("X");
        // The field is marked as not required, which matches the empty value given for a null or
        // "" lloydsno.
        setNotNull(false);
        try {
            if (new ArrayList<Transport>(shipment.getTransports()).get(0).getLloydsno() == null || new ArrayList<Transport>(shipment.getTransports()).get(0).getLloydsno().equals("")) {
                setValue("");
            } else {
                setValue(CoreConfig.MESSAGE_DATE_FROMAT.format(new ArrayList<Transport>(shipment.getTransports()).get(0).getPortvoyage().getEta()));
            }
        } catch (java.lang.NullPointerException e) {
            throw new SchiffsEtsNotFoundException();
        }
    }
}
