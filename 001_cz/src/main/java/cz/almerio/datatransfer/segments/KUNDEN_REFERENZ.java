/*
 * Fills the 35-character KUNDEN-REFERENZ text field with the shipment's customer reference. Any
 * exception thrown while reading or setting it falls back to an empty value.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class KUNDEN_REFERENZ extends Segment {
    public KUNDEN_REFERENZ(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("KUNDEN-REFERENZ");
        setLength(35);
        setFormat("X");
        try {
            setValue(shipment.getCustomerref());
        } catch (Exception e) {
            setValue("");
        }
    }
}
