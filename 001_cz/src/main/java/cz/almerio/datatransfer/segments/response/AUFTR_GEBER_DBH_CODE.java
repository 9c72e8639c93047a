/*
 * Declares a response segment named AUFTR-GEBER-DBH-CODE with format code X and length 8. It
 * overrides no method, so only the inherited Segment behaviour applies to its value.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class AUFTR_GEBER_DBH_CODE extends Segment {

    public AUFTR_GEBER_DBH_CODE(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("AUFTR-GEBER-DBH-CODE");
        setFormat("X");
        setLength(8);
    }
}
