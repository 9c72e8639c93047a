/*
 * Builds the FTKO record from its field segments and can store the builder's text in the wrapper
 * as an outgoing Fttransfer. The base class processes the fields in list order, and no next or
 * closing record is linked.
 */
package cz.almerio.datatransfer.messagesegment.response;

import cz.almerio.core.model.Fttransfer;
import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.response.AUFTR_GEBER_DBH_CODE;
import cz.almerio.datatransfer.segments.response.DATENAUSTAUSCHREFERENZ;
import cz.almerio.datatransfer.segments.response.EMPTY_FIELD;
import cz.almerio.datatransfer.segments.response.LINE_BREAK_ELEMENT;
import cz.almerio.datatransfer.segments.response.SEGMENT_ID;
import cz.almerio.datatransfer.segments.response.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.segments.response.VERFAHRENS_ID;

import java.util.ArrayList;

public class FTKO extends AMessageSegment {

    public FTKO(StringBuilder stringBuilder, FtResponseWrapper ftResponseWrapper) throws FileProcessingException, Exception {
        super(stringBuilder, ftResponseWrapper);
        this.segments = new ArrayList<>();

        segments.add(new SEGMENT_ID(ftResponseWrapper, stringBuilder, "FTKO"));
        segments.add(new SEGMENT_VERSIONS_NR(ftResponseWrapper, stringBuilder));
        segments.add(new AUFTR_GEBER_DBH_CODE(ftResponseWrapper, stringBuilder));
        segments.add(new VERFAHRENS_ID(ftResponseWrapper, stringBuilder));
        segments.add(new DATENAUSTAUSCHREFERENZ(ftResponseWrapper, stringBuilder));
        segments.add(new EMPTY_FIELD(ftResponseWrapper, stringBuilder));
        segments.add(new LINE_BREAK_ELEMENT(ftResponseWrapper, stringBuilder));
    }

    /**
     * Method seting Fttransfer object into wrapper object.
     */
    @Override
    public void preprocessSegment() {

        Fttransfer fttransfer = new Fttransfer();
        fttransfer.setType("OUT");
        // toString copies what the builder holds at this moment, so text appended after the call
        // is not in the stored content. To capture the full output, this must run after everything
        // has been written.
        fttransfer.setContent(this.stringBuilder.toString());

        // Each call hands the wrapper a new Fttransfer object.
        ftResponseWrapper.setFttransfer(fttransfer);
    }
}
