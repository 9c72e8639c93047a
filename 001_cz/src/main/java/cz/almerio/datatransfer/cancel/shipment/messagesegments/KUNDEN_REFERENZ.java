/*
 * Builds the KUNDEN_REFERENZ segment, format "X" and length 35, from shipment.getCustomerref().
 * The value is passed to setValue without any checks or trimming in this class.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class KUNDEN_REFERENZ extends Segment {

    public KUNDEN_REFERENZ(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("KUNDEN_REFERENZ");
        setFormat("X");
        setLength(35);

        setValue(shipment.getCustomerref());

    }    

}
