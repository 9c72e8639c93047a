package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * One empty segment <p>
 * GEFAHRGUTVERMERK  (60|X)
 */
public class GEFAHRGUTVERMERK extends Segment
{
    /**
     * One empty segment <p>
     * GEFAHRGUTVERMERK  (60|X)
     *
     * @param sh               - Shipment needed for creating segment from
     * @throws FileCreationException
     */
    public GEFAHRGUTVERMERK(Shipment sh) throws FileCreationException, Exception {
        super(sh);
        setName("GEFAHRGUTVERMERK");
        setLength(60);
        setFormat("X");
        // The field is always written empty, with a declared width of 60 characters in format X,
        // whatever the shipment holds.
        setValue("");
    }
}
