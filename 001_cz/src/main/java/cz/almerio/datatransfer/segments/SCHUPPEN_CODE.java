/*
 * Copies the first transport's terminal into the 3-character SCHUPPEN-CODE field, or sets empty
 * text when the terminal is null.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Transport;
import cz.almerio.datatransfer.exceptions.FileCreationException;

import java.util.ArrayList;

/**
 * default length is 3
 */
public class SCHUPPEN_CODE extends Segment {

    public SCHUPPEN_CODE(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("SCHUPPEN-CODE");
        setLength(3);
        setFormat("X");
        // No exception is caught here, so an empty or null transport collection throws out of the
        // constructor.
        if (new ArrayList<Transport>(shipment.getTransports()).get(0).getTerminal() != null) {
            setValue(new ArrayList<Transport>(shipment.getTransports()).get(0).getTerminal());
        } else {
            setValue("");
        }
    }
}
