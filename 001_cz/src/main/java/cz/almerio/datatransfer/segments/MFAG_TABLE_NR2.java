package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class MFAG_TABLE_NR2 extends Segment {

    public MFAG_TABLE_NR2(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("MFAG-TABLE-NR2");
        setLength(3);
        setFormat("X");
        setValue("");
    }
}
