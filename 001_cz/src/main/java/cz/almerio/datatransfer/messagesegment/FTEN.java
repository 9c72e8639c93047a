/*
 * Builds the FTEN trailer record, which FTKO creates as its closing segment after the message. Its
 * five fields are added in order, starting with the record id and version 01 as every record here
 * does. No next segment is chained, so nothing follows it.
 */
package cz.almerio.datatransfer.messagesegment;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.segments.Anzahl_Nachrichten;
import cz.almerio.datatransfer.segments.Datum_Erstellung;
import cz.almerio.datatransfer.segments.SEGMENT_ID;
import cz.almerio.datatransfer.segments.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.segments.Zeit_Erstellung;

import java.util.ArrayList;

/**
 * File trailer (Filetransfer-Ende): creation date and time and the number of messages in the file.
 */
public class FTEN extends AMessageSegment {

    public FTEN(Shipment shipment) throws FileCreationException, Exception {
        super(shipment);
        this.segments = new ArrayList<>();
        segments.add(new SEGMENT_ID(shipment, "FTEN"));
        segments.add(new SEGMENT_VERSIONS_NR(shipment, "01"));
        segments.add(new Datum_Erstellung(shipment));
        segments.add(new Zeit_Erstellung(shipment));
        segments.add(new Anzahl_Nachrichten(shipment));
    }

    /**
     * Returns 0 like FTKO: the two file-level records stay out of ANZAHL-SEGMENTE.
     */
    @Override
    public int getInceremantValue() {
        return 0;
    }
}
