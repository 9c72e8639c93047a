/*
 * Fills a mandatory one-character text field with the status of the container at Config.round. It
 * defaults to "E" whenever no status can be read.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

public class CONTAINER_STATUS_CODE extends Segment {
    
   public CONTAINER_STATUS_CODE(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONTAINER-STATUS-CODE");
        setLength(1);
        setFormat("X");
        setNotNull(true);
        try {
           if(new ArrayList<Container>(shipment.getContainers()).get(Config.round).getContainerstatus() == null){
               setValue("E");
           }else{
               // The status is turned into text with toString, so its type is not tied to String
               // here.
               setValue(new ArrayList<Container>(shipment.getContainers()).get(Config.round).getContainerstatus().toString());
           }
        } catch (NullPointerException e) {
            setValue("E");
        }
    }
}
