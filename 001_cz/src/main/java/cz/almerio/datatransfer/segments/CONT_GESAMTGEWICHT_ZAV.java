/*
 * Fills a five-digit numeric field with the gross weight of the container at Config.round, rounded
 * to a whole number.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

public class CONT_GESAMTGEWICHT_ZAV extends Segment{
    
    public CONT_GESAMTGEWICHT_ZAV(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONT-GESAMTGEWICHT-ZAV");
        setLength(5);
        setFormat("N");
        try{
            //FIXME Precision?
            //Tady zaokrouhlovam float na Integer
            float weight = new ArrayList<Container>(shipment.getContainers()).get(Config.round).getGrossweight();
            // Math.round on a float returns an int, rounding to the nearest value with halves
            // going up: 1234.5 becomes "1235" and 1234.4 becomes "1234".
            setValue(String.valueOf(Math.round(weight)));
        }catch(Exception E){
            setValue("");
        }
    }
    
    
}
