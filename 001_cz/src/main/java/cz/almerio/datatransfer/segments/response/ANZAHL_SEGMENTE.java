/*
 * Declares a response segment named ANZAHL-SEGMENTE with format code N and length 4. It overrides
 * no method, so only the inherited Segment behaviour applies to it.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class ANZAHL_SEGMENTE extends Segment {

    public ANZAHL_SEGMENTE(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("ANZAHL-SEGMENTE");
        setFormat("N");
        setLength(4);
    }
}
