/*
 * Builds the FTEN record from six field segments, all receiving the same StringBuilder and wrapper
 * that were passed to the base constructor. No next or closing record is linked, so
 * getMessageSentence processes these fields in order and stops.
 */
package cz.almerio.datatransfer.messagesegment.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.response.ANZAHL_NACHRICHTEN;
import cz.almerio.datatransfer.segments.response.DATUM_ERSTELLUNG;
import cz.almerio.datatransfer.segments.response.LINE_BREAK_ELEMENT;
import cz.almerio.datatransfer.segments.response.SEGMENT_ID;
import cz.almerio.datatransfer.segments.response.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.segments.response.ZEIT_ERSTELLUNG;

import java.util.ArrayList;

public class FTEN extends AMessageSegment {

    public FTEN(StringBuilder stringBuilder, FtResponseWrapper ftResponseWrapper) throws FileProcessingException, Exception {
        super(stringBuilder, ftResponseWrapper);
        this.segments = new ArrayList<>();

        segments.add(new SEGMENT_ID(ftResponseWrapper, stringBuilder, "FTEN"));
        segments.add(new SEGMENT_VERSIONS_NR(ftResponseWrapper, stringBuilder));
        segments.add(new DATUM_ERSTELLUNG(ftResponseWrapper, stringBuilder));
        segments.add(new ZEIT_ERSTELLUNG(ftResponseWrapper, stringBuilder));
        // ANZAHL_NACHRICHTEN is built from the wrapper like the other fields; the order of this
        // list is the order in which the fields are processed.
        segments.add(new ANZAHL_NACHRICHTEN(ftResponseWrapper, stringBuilder));
        segments.add(new LINE_BREAK_ELEMENT(ftResponseWrapper, stringBuilder));
    }
}
