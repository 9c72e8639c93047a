/*
 * Defines the STZE record as a four-part line: the identifier, the segment version, one
 * STZE_GLOBAL field and the line break, read in that order from the shared buffer.
 */
package cz.almerio.datatransfer.messagesegment.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.response.LINE_BREAK_ELEMENT;
import cz.almerio.datatransfer.segments.response.SEGMENT_ID;
import cz.almerio.datatransfer.segments.response.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.segments.response.STZE_GLOBAL;

import java.util.ArrayList;

public class STZE extends AMessageSegment {
    public STZE(StringBuilder stringBuilder, FtResponseWrapper ftResponseWrapper) throws FileProcessingException, Exception {
        super(stringBuilder, ftResponseWrapper);
        segments = new ArrayList<Segment>();
        segments.add(new SEGMENT_ID(ftResponseWrapper, stringBuilder, "STZE"));
        segments.add(new SEGMENT_VERSIONS_NR(ftResponseWrapper, stringBuilder));
        // Unlike STKO, this class does not override preprocessSegment, so an STZE line opens no
        // new response entry.
        segments.add(new STZE_GLOBAL(ftResponseWrapper, stringBuilder));
        segments.add(new LINE_BREAK_ELEMENT(ftResponseWrapper, stringBuilder));
    }
}
