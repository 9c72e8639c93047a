/*
 * Builds the MONITUR-CODE segment, format "N" and length 3, with an empty string as its value. The
 * shipment is used only by the base constructor.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class MONITUR_CODE extends Segment {

    public MONITUR_CODE(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("MONITUR-CODE");
        setFormat("N");
        setLength(3);


            setValue("");

    }
   
}
