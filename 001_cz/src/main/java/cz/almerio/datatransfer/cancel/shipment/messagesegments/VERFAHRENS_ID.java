/*
 * Builds the VERFAHRENS-ID segment with format "X" and length 4, always set to the constant
 * "5999", which exactly fills the length.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class VERFAHRENS_ID extends Segment {

    public VERFAHRENS_ID(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);


        setName("VERFAHRENS-ID");
        setFormat("X");
        setLength(4);

        
        setValue("5999");

    }        

}
