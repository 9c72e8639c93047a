/*
 * Fills the optional 17-character LKW-ANHAENGER-KENNZEICHEN field from getValue3() of the
 * conveyance at index Config.roundConvoyance. A null value3, or a NullPointerException on the way,
 * gives an empty value.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Conveyance;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

public class LKW_ANHAENGER_KENNZEICHEN extends Segment {
    public LKW_ANHAENGER_KENNZEICHEN(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("LKW-ANHAENGER-KENNZEICHEN");
        setLength(17);
        setFormat("X");
        // Optional - Segment
        try {
            // An index beyond the number of conveyances throws IndexOutOfBoundsException, which is
            // not caught here.
            if(new ArrayList<Conveyance>(shipment.getConveyances()).get(Config.roundConvoyance).getValue3() == null) {
                setValue("");
            } else {
                setValue(new ArrayList<Conveyance>(shipment.getConveyances()).get(Config.roundConvoyance).getValue3());
            }
        } catch (NullPointerException e) {
            setValue("");
        }
    }

}
