/*
 * Defines the PACKSTUECKE-ANZAHL field as 8 characters wide with format code "N" and sets its
 * value to empty text, whatever the shipment holds.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 8
 */
public class PACKSTUECKE_ANZAHL extends Segment {

    public PACKSTUECKE_ANZAHL(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("PACKSTUECKE-ANZAHL");
        setLength(8);
        setFormat("N");
        setValue("");
    }
}
