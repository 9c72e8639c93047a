/*
 * Builds the ten-character OFFERTE-NR text field with a fixed value of ten zeros, independent of
 * the shipment.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class OFFERTE_NR extends Segment {

    public OFFERTE_NR(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("OFFERTE-NR");
        setLength(10);
        setFormat("X");
        //povinné?
        setValue("0000000000");
    }

}
