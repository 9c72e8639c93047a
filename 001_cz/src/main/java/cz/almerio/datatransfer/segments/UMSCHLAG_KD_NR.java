/*
 * Declares the ten-character UMSCHLAG-KD-NR text field with a fixed preset value whose ten
 * characters already match the width; the shipment goes only to the base constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

////////////////////////////////-----UMSCHLAG KD NUMMER-----/////////////////////////////////////////////////////////
public class UMSCHLAG_KD_NR extends Segment {

    public UMSCHLAG_KD_NR(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("UMSCHLAG-KD-NR");
        setLength(10);
        setFormat("X");
        setValue("0000001977");
    }

}
