/*
 * Builds the AUFTR-KOPF-LFD-NR segment with format "N" and length 3, always set to "001"
 * regardless of the shipment.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class AUFTR_KOPF_LFD_NR extends Segment {

    public AUFTR_KOPF_LFD_NR(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("AUFTR-KOPF-LFD-NR");
        setFormat("N");
        setLength(3);

        setValue("001");
    }       
   
}
