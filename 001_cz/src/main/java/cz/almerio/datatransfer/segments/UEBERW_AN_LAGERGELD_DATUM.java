/*
 * Declares the eight-character UEBERW-AN-LAGERGELD-DATUM date field, preset to eight spaces.
 * getValue trims that to an empty string, which fails the D length check and becomes eight spaces
 * again.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

//////////////////////////////-----UEBERW AN LAGERGELD DATUM-----////////////////////////////////////////////////////
public class UEBERW_AN_LAGERGELD_DATUM extends Segment {
    public UEBERW_AN_LAGERGELD_DATUM(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        setName("UEBERW-AN-LAGERGELD-DATUM");
        setLength(8);
        setFormat("D");
        setValue("        ");
    }
}
