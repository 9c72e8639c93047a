/*
 * Declares the DATZ_GLOBAL segment with length 28. It appends the raw value plus Config.LINE_END
 * to the content of the response at index Config.round, so repeated segments add one line each.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseNAKOWrapper;
import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Config;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class DATZ_GLOBAL extends Segment {

    public DATZ_GLOBAL(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("DATZ_GLOBAL");
        setFormat("X");
        setLength(28);
    }

    /**
     * A null content counts as empty: a first value "ABC" gives "ABC" plus LINE_END, and a later
     * "DEF" appends "DEF" plus another LINE_END.
     */
    @Override
    public void process() throws FileProcessingException, Exception {
        ((FtResponseNAKOWrapper) getFtResponseWrapper().getFtResponseNAKOWrappers().get(Config.round)).getFtresponse().setContent((((FtResponseNAKOWrapper) getFtResponseWrapper().getFtResponseNAKOWrappers().get(Config.round)).getFtresponse().getContent() != null ? ((FtResponseNAKOWrapper) getFtResponseWrapper().getFtResponseNAKOWrappers().get(Config.round)).getFtresponse().getContent() : "") + getValue() + Config.LINE_END);
    }
}
