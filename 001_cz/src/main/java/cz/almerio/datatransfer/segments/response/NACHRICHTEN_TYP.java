/*
 * Declares a response segment named NACHRICHTEN-TYP with format code X and length 5. It overrides
 * no method, so only the inherited Segment behaviour applies to it.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class NACHRICHTEN_TYP extends Segment {

    public NACHRICHTEN_TYP(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("NACHRICHTEN-TYP");
        setFormat("X");
        setLength(5);
    }
}
