package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

/**
 * Manifest position number <p>
 * FREIGABE-AUS-MANIF-POS  (4|N)
 */
public class FREIGABE_AUS_MANIF_POS extends Segment
{
    /**
     * Manifest position number <p>
     * FREIGABE-AUS-MANIF-POS  (4|N)
     *
     * @param sh               - Shipment needed for creating segment from
     * @throws FileCreationException
     */
    public FREIGABE_AUS_MANIF_POS(Shipment sh) throws FileCreationException, Exception {
        super(sh);
        setName("FREIGABE-AUS-MANIF-POS");
        setLength(4);
        setFormat("N");
        try 
        {
        	// The container is picked by its position in the shipment's container collection at
        	// index Config.round, so the caller must set Config.round before building this
        	// segment.
        	setValue(new ArrayList<Container>(sh.getContainers()).get(Config.round).getManifestposno());
        }
        catch (Exception e)
        {
        	// Any failure, such as an index out of range or a missing container, leaves the field
        	// empty instead of aborting the file.
        	setValue("");
        }
        
    }
}
