/*
 * Declares a response segment named SEGMENT-VERSIONS-NR with format code N and length 2. It
 * overrides no method, so only the inherited Segment behaviour applies to it.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class SEGMENT_VERSIONS_NR extends Segment {

    public SEGMENT_VERSIONS_NR(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("SEGMENT-VERSIONS-NR");
        setFormat("N");
        setLength(2);
    }
}
