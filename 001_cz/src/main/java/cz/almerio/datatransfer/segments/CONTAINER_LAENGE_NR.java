/*
 * Fills a two-digit numeric field with the length of the container at Config.round, but only when
 * that container has no type code, so the length and a type code are never both written.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.ContainerLengthNotFoundException;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

public class CONTAINER_LAENGE_NR extends Segment{
        public CONTAINER_LAENGE_NR(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONTAINER-LAENGE-NR");
        setLength(2);
        setFormat("N");
        // There is no try block, so a null container collection or an out-of-range Config.round
        // escapes the constructor as an exception.
        if (new ArrayList<Container>(shipment.getContainers()).get(Config.round).getLength() != null) {
            // Example: length 40 with a non-empty type code gives blank; length 40 with a null or
            // empty type code gives "40".
            if(new ArrayList<Container>(shipment.getContainers()).get(Config.round).getContainertypecode() != null &&
                    !new ArrayList<Container>(shipment.getContainers()).get(Config.round).getContainertypecode().equals("")){
                setValue("");
            }
            else{
                setValue(new ArrayList<Container>(shipment.getContainers()).get(Config.round).getLength().toString());
            }
        }else{
            // A missing length throws ContainerLengthNotFoundException only when the not-null flag
            // is set, and this constructor does not set that flag itself.
            if(isNotNull()){
                throw new ContainerLengthNotFoundException();
            }else{
                setValue("");
            }
        }
    }
}
