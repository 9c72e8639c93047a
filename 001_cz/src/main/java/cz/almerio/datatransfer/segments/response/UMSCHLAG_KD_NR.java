/*
 * Declares the UMSCHLAG-KD-NR response segment with name, format X and length 4, and overrides no
 * method, so processing is left to Segment.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class UMSCHLAG_KD_NR extends Segment {

    public UMSCHLAG_KD_NR(FtResponseWrapper ftResponseWrapper, StringBuilder sb) throws FileProcessingException, Exception {
        super(ftResponseWrapper, sb);
        this.setName("UMSCHLAG-KD-NR");
        this.setFormat("X");
        this.setLength(4);
    }
}
