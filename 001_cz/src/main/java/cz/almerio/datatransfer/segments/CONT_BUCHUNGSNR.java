/*
 * Fills a twelve-character text field with the booking number of the container at Config.round.
 * The field is blank whenever the number is null or cannot be read.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.Config;

import java.util.ArrayList;

public class CONT_BUCHUNGSNR extends Segment{
    public CONT_BUCHUNGSNR(Shipment shipment) throws FileCreationException, Exception{
        super(shipment);
        setName("CONT-BUCHUNGSNR");
        setLength(12);
        setFormat("X");
        try{
            String bookingNo = new ArrayList<Container>(shipment.getContainers()).get(Config.round).getBooking();
            if (bookingNo != null) {
                setValue(bookingNo);
            }else{
                setValue("");
            }
        }catch(Exception E){
            setValue("");
        }
    }
}
