/*
 * Fills a five-digit numeric field with the tare weight of the container at Config.round, rounded
 * to a whole number. The field is blank when the weight is null.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

public class CONT_GEWICHT_TARA extends Segment{
        public CONT_GEWICHT_TARA(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONT-GEWICHT-TARA");
        setLength(5);
        setFormat("N");
        // There is no try block, so a null container collection or an out-of-range Config.round
        // throws out of the constructor.
        if (new ArrayList<Container>(shipment.getContainers()).get(Config.round).getTaraweight() != null) {
            //FIXME Precision?
            //Tady zaokrouhlovam float na Integer
            float weight = new ArrayList<Container>(shipment.getContainers()).get(Config.round).getTaraweight();
            // Rounds to the nearest integer with halves going up, so 2200.5 gives "2201" and
            // 2200.4 gives "2200".
            setValue(String.valueOf(Math.round(weight)));
        }else{
            setValue("");
        }
    }
}
