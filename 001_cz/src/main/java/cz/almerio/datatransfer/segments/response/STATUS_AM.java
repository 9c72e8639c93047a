/*
 * Declares the 8-character STATUS-AM response segment, whose process() parses the value as a
 * yyyyMMdd date and stores it as the status date of the current round's response.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseNAKOWrapper;
import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Config;
import cz.almerio.datatransfer.messagesegment.response.Segment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class STATUS_AM extends Segment {

    public STATUS_AM(FtResponseWrapper ftResponseWrapper, StringBuilder sb) throws FileProcessingException, Exception {
        super(ftResponseWrapper, sb);
        this.setName("STATUS-AM");
        this.setFormat("D");
        this.setLength(8);
    }

    @Override
    public void process() throws FileProcessingException, Exception {
        // The 8-character pattern matches the field length, and a value that does not parse makes
        // parse throw ParseException.
        DateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        ((FtResponseNAKOWrapper) this.getFtResponseWrapper().getFtResponseNAKOWrappers().get(Config.round)).getFtresponse().setStatusdate(sdf.parse(this.getValue()));

    }
}
