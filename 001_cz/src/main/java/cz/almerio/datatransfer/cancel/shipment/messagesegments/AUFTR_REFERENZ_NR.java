/*
 * Derives a segment of format "N" and length 7 from the shipment's responses. Any failure while
 * reading them is turned into BHTRefNotFoundException, so callers only ever see that exception
 * type from the lookup.
 */
package cz.almerio.datatransfer.cancel.shipment.messagesegments;

import cz.almerio.core.model.Ftresponse;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.BHTRefNotFoundException;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.Segment;

import java.util.ArrayList;
import java.util.List;

public class AUFTR_REFERENZ_NR extends Segment {


    public AUFTR_REFERENZ_NR(Shipment shipment) throws FileProcessingException, Exception {
        super(shipment);

        setName("AUFTR-REFERENZ-NR");
        setFormat("N");
        setLength(7);

        

        // Uses the first positive order reference number among the shipment's responses
        String val = null;
        try {
            // Copies the responses into a list and walks them in the order the collection yields
            // them. For order reference numbers 0, -3 and 4711, the value becomes "4711".
            List<Ftresponse> arrayList = new ArrayList<>(shipment.getFtresponses());
            for (Ftresponse ftresponse : arrayList) {
                if (ftresponse.getOrderrefno() > 0) {
                    val = String.valueOf(ftresponse.getOrderrefno());
                    break;
                }
            }
            // If no positive number is found, val stays null, so the constructor fails instead of
            // emitting an empty reference.
            if (val == null) {
                throw new BHTRefNotFoundException();
            }
            setValue(val);

        } catch (Exception e) {
            // Reached for any exception in the try block: the one thrown just above, a
            // NullPointerException from a null response collection, or an error from setValue.
            // Each is rethrown as a new BHTRefNotFoundException.
            throw new BHTRefNotFoundException();
        }

    }

        
   
    
    
}
