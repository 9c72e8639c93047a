package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * GGVS/E part B class <p>
 * GEF-GGVS-E-B-KLASSE  (4|X)
 */
public class GEF_GGVS_E_B_KLASSE extends Segment
{
    /**
     * Segment assigned value "". 
     *
     * @param sh               - Shipment needed for creating segment from
     * @throws FileCreationException
     */
    public GEF_GGVS_E_B_KLASSE(Shipment sh) throws FileCreationException, Exception {
        super(sh);
        setName("GEF-GGVS-E-B-KLASSE");
        setLength(4);
        setFormat("X");
        // The field is always written empty, with a declared width of 4 characters in format X.
        setValue("");
    }
}
