/*
 * Builds the ANZAHL-NACHRICHTEN segment with format "N" and length 3. Its value is always the
 * constant "001", whatever shipment is passed in.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class ANZAHL_NACHRICHTEN extends Segment {

    public ANZAHL_NACHRICHTEN(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("ANZAHL-NACHRICHTEN");
        setFormat("N");
        setLength(3);

        setValue("001");

    }   

}
