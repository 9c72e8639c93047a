/*
 * Builds the eight-character NACHRICHT-AM field in format "D". Its value is the current system
 * time formatted by CoreConfig.MESSAGE_DATE_FROMAT, taken when the segment is constructed.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.CoreConfig;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class NACHRICHT_AM extends Segment {

    public NACHRICHT_AM(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("NACHRICHT-AM");
        setLength(8);
        setFormat("D");
        setValue(CoreConfig.MESSAGE_DATE_FROMAT.format(System.currentTimeMillis()));
    }
}
