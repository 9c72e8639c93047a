/*
 * Copies value2 of the conveyance selected by the shared index Config.roundConvoyance into a
 * seven-character text field. The field is blank when that value is null.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Conveyance;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

public class EURO_NUMMER extends Segment{
    public EURO_NUMMER(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("EURO-NUMMER");
        setLength(7);
        setFormat("X");
        try{
            if ((new ArrayList<Conveyance>(shipment.getConveyances()).get(Config.roundConvoyance).getValue2()) == null) {
                setValue("");
            }else{
                setValue(new ArrayList<Conveyance>(shipment.getConveyances()).get(Config.roundConvoyance).getValue2());
            }
        }catch(NullPointerException E){
            setValue("");
        }
    }
}
