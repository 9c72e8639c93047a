/*
 * Fills the optional 17-character LKW-KENNZEICHEN field from getValue2() of the first conveyance.
 * It does so only when that value is non-empty and the conveyance type id is 2.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Conveyance;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

import java.util.ArrayList;

public class LKW_KENNZEICHEN extends Segment {


    public LKW_KENNZEICHEN(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("LKW-KENNZEICHEN");
        setLength(17);
        setFormat("X");
        // Optional - Segment
        try{
            // The conditions short-circuit, so the type is checked only for a non-empty value2. If
            // any condition holds, the empty branch sets no value. Only a NullPointerException,
            // such as one from a null conveyance type, sets an explicit empty string, and an empty
            // collection throws IndexOutOfBoundsException.
            if(new ArrayList<Conveyance>(shipment.getConveyances()).get(0).getValue2() == null || new ArrayList<Conveyance>(shipment.getConveyances()).get(0).getValue2().equals("") || new ArrayList<Conveyance>(shipment.getConveyances()).get(0).getConveyancetype().getId() != 2){

            } else {
                setValue(new ArrayList<Conveyance>(shipment.getConveyances()).get(0).getValue2());
            }
        }catch (NullPointerException e){
            setValue("");
        }

    }
}
