/*
 * Declares a response segment named MONITUR-AUFTR-STATUS-CODE with format code X and length 3. It
 * overrides no method, so only the inherited Segment behaviour applies to it.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class MONITUR_AUFTR_STATUS_CODE extends Segment {

    public MONITUR_AUFTR_STATUS_CODE(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("MONITUR-AUFTR-STATUS-CODE");
        setFormat("X");
        setLength(3);
    }
}
