/*
 * Declares the STATUS-UM response segment with name, format X and length 8, and overrides no
 * method, so processing is left to Segment.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class STATUS_UM extends Segment {

    public STATUS_UM(FtResponseWrapper ftResponseWrapper, StringBuilder sb) throws FileProcessingException, Exception {
        super(ftResponseWrapper, sb);
        this.setName("STATUS-UM");
        this.setFormat("X");
        this.setLength(8);
    }
}
