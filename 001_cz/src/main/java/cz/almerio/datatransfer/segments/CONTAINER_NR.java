/*
 * Fills a twelve-character text field with the number of the container at the shared index
 * Config.round.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

public class CONTAINER_NR extends Segment{
    public CONTAINER_NR(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONTAINER-NR");
        setLength(12);
        setFormat("X");
        try{
            setValue(new ArrayList<Container>(shipment.getContainers()).get(Config.round).getContainerno());
        }catch(Exception E){
            setValue("");
        }

    }
}
