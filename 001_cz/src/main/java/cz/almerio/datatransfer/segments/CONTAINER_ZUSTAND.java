/*
 * Fills a mandatory one-character text field with the load status of the container at
 * Config.round. It refuses to build the segment when that status is absent.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.ContainerZustandNotFoundException;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

public class CONTAINER_ZUSTAND extends Segment{
    public CONTAINER_ZUSTAND(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONTAINER-ZUSTAND");
        setLength(1);
        setFormat("X");
        setNotNull(true);
        try {
            setValue(new ArrayList<Container>(shipment.getContainers()).get(Config.round).getLoadstatus().toString());
        } catch (NullPointerException e) {
            throw new ContainerZustandNotFoundException();
        }
    }
}
