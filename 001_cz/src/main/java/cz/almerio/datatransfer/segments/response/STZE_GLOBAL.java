/*
 * Declares the 41-character STZE_GLOBAL response segment, whose process() appends each value as
 * one line to the content text of the current round's response, so repeated segments build up a
 * multi-line text.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseNAKOWrapper;
import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Config;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class STZE_GLOBAL extends Segment {

    public STZE_GLOBAL(FtResponseWrapper ftResponseWrapper, StringBuilder sb) throws FileProcessingException, Exception {
        super(ftResponseWrapper, sb);
        this.setName("STZE_GLOBAL");
        this.setFormat("X");
        this.setLength(41);
    }

    /**
     * A null content counts as empty. With no prior content and value A, the content becomes A
     * plus Config.LINE_END, and a later value B then gives A, LINE_END, B, LINE_END.
     */
    @Override
    public void process() throws FileProcessingException, Exception {
        ((FtResponseNAKOWrapper) this.getFtResponseWrapper().getFtResponseNAKOWrappers().get(Config.round))
                .getFtresponse()
                .setContent(
                (((FtResponseNAKOWrapper) this.getFtResponseWrapper()
                .getFtResponseNAKOWrappers()
                .get(Config.round)).getFtresponse()
                .getContent() != null ? ((FtResponseNAKOWrapper) this.getFtResponseWrapper()
                .getFtResponseNAKOWrappers()
                .get(Config.round)).getFtresponse()
                .getContent() : "")
                + this.getValue() + Config.LINE_END);
    }
}
