/*
 * Declares a response segment named ANZAHL-NACHRICHTEN with format code N and length 3. It
 * overrides no method, so only the inherited Segment behaviour applies to it.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class ANZAHL_NACHRICHTEN extends Segment {

    public ANZAHL_NACHRICHTEN(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("ANZAHL-NACHRICHTEN");
        setFormat("N");
        setLength(3);
    }

}
