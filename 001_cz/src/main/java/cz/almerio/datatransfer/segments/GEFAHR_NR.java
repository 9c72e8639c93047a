package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * One empty segment <p>
 * GEFAHR-NR  (4|X)
 */
public class GEFAHR_NR extends Segment
{
    /**
     * Hazard number not fill yet <p>
     *
     * @param sh               - Shipment needed for creating segment from
     * @throws FileCreationException
     */
    public GEFAHR_NR(Shipment sh) throws FileCreationException, Exception {
        super(sh);
        setName("GEFAHR-NR");
        setLength(4);
        setFormat("X");
        // The field is always written empty, with a declared width of 4 characters in format X,
        // whatever the shipment holds.
        setValue("");
    }
}
