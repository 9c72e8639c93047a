package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

/**
 * Sheet number <p>
 * GEF_BLATT_NUMMER (2|N)
 */
public class GEF_BLATT_NUMMER extends Segment
{

    /**
     * Sheet number <p>
     * GEF_BLATT_NUMMER (2|N)
     *
     * @param sh               - Shipment needed for creating segment
     * @throws FileCreationException
     */
    public GEF_BLATT_NUMMER(Shipment sh)throws FileCreationException, Exception {
		super(sh);
		setName("GEF-BLATT-NUMMER");
		setLength(2);
		setFormat("N");
		// The field is always two zeros, which fills its declared width of 2 digits.
		setValue("00");
	}

}
