/*
 * Defines the PACKSTUECKE-KOMPLETT field as 1 character wide with format code "X" and sets its
 * value to empty text, whatever the shipment holds.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * default length is 1
 */
public class PACKSTUECKE_KOMPLETT extends Segment {

    public PACKSTUECKE_KOMPLETT(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("PACKSTUECKE-KOMPLETT");
        setLength(1);
        setFormat("X");
        setValue("");
    }
}
