/*
 * Declares a response segment named AUFTR-POSITION-LFD-NR with format code N and length 4. It
 * overrides no method, so only the inherited Segment behaviour applies to its value.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class AUFTR_POSITION_LFD_NR extends Segment {

    public AUFTR_POSITION_LFD_NR(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("AUFTR-POSITION-LFD-NR");
        setFormat("N");
        setLength(4);
    }

}
