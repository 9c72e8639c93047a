/*
 * Builds the response NAKO record: id, version, AUFTR_GEBER_DBH_CODE and NACHRICHTEN_TYP, then a
 * line break, all given the same StringBuilder and wrapper. Unlike the shipment-side NAKO, it
 * links no following or closing record, so only these five fields are processed.
 */
package cz.almerio.datatransfer.messagesegment.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.response.AUFTR_GEBER_DBH_CODE;
import cz.almerio.datatransfer.segments.response.LINE_BREAK_ELEMENT;
import cz.almerio.datatransfer.segments.response.NACHRICHTEN_TYP;
import cz.almerio.datatransfer.segments.response.SEGMENT_ID;
import cz.almerio.datatransfer.segments.response.SEGMENT_VERSIONS_NR;

import java.util.ArrayList;

public class NAKO extends AMessageSegment {

    public NAKO(StringBuilder stringBuilder, FtResponseWrapper ftResponseWrapper) throws FileProcessingException, Exception {
        super(stringBuilder, ftResponseWrapper);
        this.segments = new ArrayList<>();

        segments.add(new SEGMENT_ID(ftResponseWrapper, stringBuilder, "NAKO"));
        segments.add(new SEGMENT_VERSIONS_NR(ftResponseWrapper, stringBuilder));
        segments.add(new AUFTR_GEBER_DBH_CODE(ftResponseWrapper, stringBuilder));
        segments.add(new NACHRICHTEN_TYP(ftResponseWrapper, stringBuilder));
        // Added last so the break is processed after the four data fields.
        segments.add(new LINE_BREAK_ELEMENT(ftResponseWrapper, stringBuilder));
    }
}
