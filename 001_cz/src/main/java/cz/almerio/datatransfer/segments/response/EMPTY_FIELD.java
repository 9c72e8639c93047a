/*
 * Declares the EMPTY_FIELD segment with format code X and length 63. It overrides no method, so
 * only the inherited Segment behaviour applies to it.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class EMPTY_FIELD extends Segment {

    public EMPTY_FIELD(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("EMPTY_FIELD");
        setFormat("X");
        setLength(63);
    }
}
