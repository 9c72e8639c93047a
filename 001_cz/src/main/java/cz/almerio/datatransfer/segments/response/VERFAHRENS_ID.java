/*
 * Declares the 4-character VERFAHRENS-ID response segment, whose process() stores its value on the
 * transfer record of the whole response rather than on the response of a single round.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class VERFAHRENS_ID extends Segment {

    public VERFAHRENS_ID(FtResponseWrapper ftResponseWrapper, StringBuilder sb) throws FileProcessingException, Exception {
        super(ftResponseWrapper, sb);
        this.setName("VERFAHRENS-ID");
        this.setFormat("X");
        this.setLength(4);
    }

    @Override
    public void process() throws FileProcessingException, Exception {
        //prenesu to k fttransferu
        this.getFtResponseWrapper().getFttransfer().setVerfahrensid(this.getValue());
    }
}
