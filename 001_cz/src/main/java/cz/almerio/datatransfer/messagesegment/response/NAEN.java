/*
 * Builds the NAEN record from eight field segments, all sharing the StringBuilder and wrapper
 * given to the base constructor. It links no next or closing record itself, so getMessageSentence
 * processes only these fields, in list order.
 */
package cz.almerio.datatransfer.messagesegment.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.response.ANZAHL_SEGMENTE;
import cz.almerio.datatransfer.segments.response.AUFTR_GEBER_DBH_CODE;
import cz.almerio.datatransfer.segments.response.LINE_BREAK_ELEMENT;
import cz.almerio.datatransfer.segments.response.NACHRICHTEN_TYP;
import cz.almerio.datatransfer.segments.response.NACHRICHT_AM;
import cz.almerio.datatransfer.segments.response.NACHRICHT_UM;
import cz.almerio.datatransfer.segments.response.SEGMENT_ID;
import cz.almerio.datatransfer.segments.response.SEGMENT_VERSIONS_NR;

import java.util.ArrayList;

public class NAEN extends AMessageSegment {

    public NAEN(StringBuilder stringBuilder, FtResponseWrapper ftResponseWrapper) throws FileProcessingException, Exception {
        super(stringBuilder, ftResponseWrapper);
        this.segments = new ArrayList<>();

        segments.add(new SEGMENT_ID(ftResponseWrapper, stringBuilder, "NAEN"));
        segments.add(new SEGMENT_VERSIONS_NR(ftResponseWrapper, stringBuilder));
        segments.add(new AUFTR_GEBER_DBH_CODE(ftResponseWrapper, stringBuilder));
        segments.add(new NACHRICHTEN_TYP(ftResponseWrapper, stringBuilder));
        segments.add(new NACHRICHT_AM(ftResponseWrapper, stringBuilder));
        segments.add(new NACHRICHT_UM(ftResponseWrapper, stringBuilder));
        // The order of this list is the order of processing: SEGMENT_ID comes first,
        // LINE_BREAK_ELEMENT last, and ANZAHL_SEGMENTE sits right before the break.
        segments.add(new ANZAHL_SEGMENTE(ftResponseWrapper, stringBuilder));
        // The line break closes the record after all seven data fields.
        segments.add(new LINE_BREAK_ELEMENT(ftResponseWrapper, stringBuilder));
    }
}
