/*
 * Builds the DATZ record: its id, version, DATZ_GLOBAL and a line break, each given the shared
 * StringBuilder. No next or closing record is set, so getMessageSentence processes just these
 * four.
 */
package cz.almerio.datatransfer.messagesegment.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.response.DATZ_GLOBAL;
import cz.almerio.datatransfer.segments.response.LINE_BREAK_ELEMENT;
import cz.almerio.datatransfer.segments.response.SEGMENT_ID;
import cz.almerio.datatransfer.segments.response.SEGMENT_VERSIONS_NR;

import java.util.ArrayList;

public class DATZ extends AMessageSegment {

    public DATZ(StringBuilder stringBuilder, FtResponseWrapper ftResponseWrapper) throws FileProcessingException, Exception {
        super(stringBuilder, ftResponseWrapper);
        this.segments = new ArrayList<>();

        segments.add(new SEGMENT_ID(ftResponseWrapper, stringBuilder, "DATZ"));
        segments.add(new SEGMENT_VERSIONS_NR(ftResponseWrapper, stringBuilder));
        segments.add(new DATZ_GLOBAL(ftResponseWrapper, stringBuilder));
        // Placed last in the list, so it is processed after every other field of the record.
        segments.add(new LINE_BREAK_ELEMENT(ftResponseWrapper, stringBuilder));
    }
}
