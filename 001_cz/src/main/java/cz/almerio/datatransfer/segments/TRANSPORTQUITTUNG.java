/*
 * Declares the one-character TRANSPORTQUITTUNG text field with an empty value, so X formatting in
 * getValue pads it to a single space; the shipment goes only to the base constructor.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

//////////////////////////////////-----TRANSPORT QUITTUNG-----/////////////////////////////////////////////////////////
public class TRANSPORTQUITTUNG extends Segment {

    public TRANSPORTQUITTUNG(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("TRANSPORTQUITTUNG");
        setLength(1);
        setFormat("X");
        setValue("");
    }
}
