package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * One empty segment <p>
 * FT-DATEINAME  (38|X)
 */
public class FT_DATEINAME extends Segment
{
    /**
     * Segment assigned value "". 
     *
     * @param sh               - Shipment needed for creating segment from
     * @throws FileCreationException
     */
    public FT_DATEINAME(Shipment sh) throws FileCreationException, Exception {
        super(sh);
        setName("FT-DATEINAME");
        setLength(38);
        setFormat("X");
        // The field is always written empty, with a declared width of 38 characters in format X,
        // whatever the shipment holds.
        setValue("");
    }
}
