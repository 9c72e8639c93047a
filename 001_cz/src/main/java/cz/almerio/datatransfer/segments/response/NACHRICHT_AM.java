/*
 * Declares the eight-long NACHRICHT-AM segment. It parses the value as yyyyMMdd into the received
 * date of the response at index Config.round, which gives midnight of that day in the JVM default
 * zone.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseNAKOWrapper;
import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Config;
import cz.almerio.datatransfer.messagesegment.response.Segment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class NACHRICHT_AM extends Segment {

    public NACHRICHT_AM(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("NACHRICHT-AM");
        setFormat("D");
        setLength(8);
    }

    @Override
    public void process() throws FileProcessingException, Exception {
        // NACHRICHT_UM reads this stored date and adds a time of day to it, so the date must be
        // set before that segment runs. Text that does not match the pattern throws
        // ParseException.
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        ((FtResponseNAKOWrapper) getFtResponseWrapper().getFtResponseNAKOWrappers().get(Config.round)).getFtresponse().setDatereceived(formatter.parse(getValue()));
    }
}
