package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * Segment with constant value "1" <p>
 * FOLGEAUFTR-VERFAHREN  (1|X)
 */
public class FOLGEAUFTR_VERFAHREN extends Segment
{
    /**
     * Segment with constant value "1" <p>
     * FOLGEAUFTR-VERFAHREN  (1|X)
     *
     * @param sh               - Shipment needed for creating segment from
     * @throws FileCreationException
     */
    public FOLGEAUFTR_VERFAHREN(Shipment sh) throws FileCreationException, Exception {
        super(sh);
        setName("FOLGEAUFTR-VERFAHREN");
        setLength(1);
        setFormat("X");
        // The value is fixed, so the shipment passed in is used only by the parent constructor and
        // never read here.
        setValue("1");
    }
}
