/*
 * Builds the 35-character ORT-BESTIMMUNG-NAME field, format code "X", from the place of discharge
 * of the first transport in the shipment's transport collection.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Transport;
import cz.almerio.datatransfer.exceptions.FileCreationException;

import java.util.ArrayList;

/**
 * default length is 35
 */
public class ORT_BESTIMMUNG_NAME extends Segment {

    public ORT_BESTIMMUNG_NAME(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("ORT-BESTIMMUNG-NAME");
        setLength(35);
        setFormat("X");
        // Any exception, such as an empty or null transport collection, leaves the field empty
        // instead of ending the build.
        try { 
            setValue(new ArrayList<Transport>(shipment.getTransports()).get(0).getPlaceofdischarge());
        } catch (Exception e) {
            setValue("");
        }
    }
}
