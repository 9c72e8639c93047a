/*
 * Fills an eight-character date field with the current time, formatted by
 * CoreConfig.MESSAGE_DATE_FROMAT. The time is taken when the segment is constructed, not read from
 * the shipment.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.CoreConfig;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

public class Datum_Erstellung extends Segment{
  public Datum_Erstellung(Shipment shipment) throws FileCreationException, Exception{
      super(shipment);
      setLength(8);
      setFormat("D");
      setName("Datum-Erstellung");
      setValue(CoreConfig.MESSAGE_DATE_FROMAT.format(System.currentTimeMillis()));
  }
}
