/*
 * Copies the oversize unit of the container at Config.round into a three-character text field. The
 * field is blank when the unit is null.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

public class CONT_MASS_UEBERMASS_CODE extends Segment{
    
    public CONT_MASS_UEBERMASS_CODE(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONT-MASS-UEBERMASS-CODE");
        setLength(3);
        setFormat("X");
        try{
            if(new ArrayList<Container>(shipment.getContainers()).get(Config.round).getOversizeunit() == null){
                setValue("");
            }else{
                setValue(new ArrayList<Container>(shipment.getContainers()).get(Config.round).getOversizeunit());
            }
        }catch(NullPointerException E){
            setValue("");
        }
    }
}
