/*
 * Builds the MONITUR-AUFTR-STATUS-CODE segment with format "X", length 3 and an empty value, so no
 * shipment data flows into it.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class MONITUR_AUFTR_STATUS_CODE extends Segment{

    public MONITUR_AUFTR_STATUS_CODE(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("MONITUR-AUFTR-STATUS-CODE");
        setFormat("X");
        setLength(3);


            setValue("");

    }       
   
}
