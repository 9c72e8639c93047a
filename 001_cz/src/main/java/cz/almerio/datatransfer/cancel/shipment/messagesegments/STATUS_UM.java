/*
 * Builds the STATUS-UM segment, format "X" and length 8, from the first eight characters of the
 * current time formatted by CoreConfig.MESSAGE_DATE_FROMAT_ZEIT.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.CoreConfig;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

public class STATUS_UM extends Segment {

    public STATUS_UM(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("STATUS-UM");
        setFormat("X");
        setLength(8);

        // Needs at least eight formatted characters, or substring throws
        // StringIndexOutOfBoundsException.
        setValue(CoreConfig.MESSAGE_DATE_FROMAT_ZEIT.format(System.currentTimeMillis()).substring(0, 8));

    }
   
}
