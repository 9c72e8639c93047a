/*
 * Declares the AUFTR-REFERENZ-NR segment with length 7. It stores its value as an integer order
 * reference on the response of the NAKO wrapper at index Config.round.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseNAKOWrapper;
import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Config;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class AUFTR_REFERENZ_NR extends Segment {

    public AUFTR_REFERENZ_NR(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("AUFTR-REFERENZ-NR");
        setFormat("N");
        setLength(7);
    }

    @Override
    public void process() throws FileProcessingException, Exception {
        // Integer.parseInt does not trim, so "0001234" yields 1234, but a value padded with spaces
        // throws NumberFormatException.
        String val = getValue();
        ((FtResponseNAKOWrapper) getFtResponseWrapper().getFtResponseNAKOWrappers().get(Config.round)).getFtresponse().setOrderrefno(Integer.parseInt(val));
    }

}
