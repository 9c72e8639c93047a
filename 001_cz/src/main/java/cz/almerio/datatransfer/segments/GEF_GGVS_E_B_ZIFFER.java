package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * GGVS/E part B digit <p>
 * GEF-GGVS-E-B-ZIFFER  (6|X)
 */
public class GEF_GGVS_E_B_ZIFFER extends Segment
{
    /**
     * Segment assigned value "".
     *
     * @param sh               - Shipment needed for creating segment from
     * @throws FileCreationException
     */
    public GEF_GGVS_E_B_ZIFFER(Shipment sh) throws FileCreationException, Exception {
        super(sh);
        setName("GEF-GGVS-E-B-ZIFFER");
        setLength(6);
        setFormat("X");
        // The field is always written empty, with a declared width of 6 characters in format X.
        setValue("");
    }
}
