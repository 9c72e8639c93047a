/*
 * Fills a mandatory four-character text field with the type code of the container chosen by the
 * shared index Config.round. The caller must set that index before constructing the segment.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

public class CONTAINER_ISO_CODE extends Segment{
    
    public CONTAINER_ISO_CODE(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONTAINER_ISO_CODE");
        setLength(4);
        setFormat("X");
        setNotNull(true);
        try{
            // Any exception during the lookup leaves the field blank instead of failing, for
            // example a null container collection or an index past the last container.
            setValue(new ArrayList<Container>(shipment.getContainers()).get(Config.round).getContainertypecode());
        }catch(Exception E){
            setValue("");
        }
    }
    
    
}
