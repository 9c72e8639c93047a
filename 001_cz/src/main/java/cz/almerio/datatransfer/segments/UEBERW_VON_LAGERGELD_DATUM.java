/*
 * Declares an eight-character D-format date field, preset to eight spaces. getValue trims that to
 * an empty string, which fails the eight-character check and becomes eight spaces again.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

//////////////////////////////-----UEBERW VON LAGERGELD DATUM-----////////////////////////////////////////////////////
public class UEBERW_VON_LAGERGELD_DATUM extends Segment {
    public UEBERW_VON_LAGERGELD_DATUM(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("UEBERW_VON_LAGERGELD_DATUM");
        setLength(8);
        setFormat("D");
        setValue("        ");
    }
}
