package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time-of-creation field of 8 characters, added as an offset onto the fttransfer sent date, so a
 * date field must have set that date before this segment runs or getSentdate() is null.
 */
public class ZEIT_ERSTELLUNG extends Segment {

    public ZEIT_ERSTELLUNG(FtResponseWrapper ftResponseWrapper, StringBuilder sb) throws FileProcessingException, Exception {
        super(ftResponseWrapper, sb);
        this.setName("ZEIT-ERSTELLUNG");
        this.setFormat("U");
        this.setLength(8);
    }

    @Override
    public void process() throws FileProcessingException, Exception {
        // Parsing "HHmmssSS" alone yields a time on 1 January 1970 in the default time zone, so
        // getTime() acts as an offset only when that zone is UTC; the last two digits are read as
        // milliseconds, e.g. "12304512" gives 12 ms, not 120.
        DateFormat sdf = new SimpleDateFormat("HHmmssSS");
        this.getFtResponseWrapper().getFttransfer().setSentdate(new Date(this.getFtResponseWrapper().getFttransfer().getSentdate().getTime() + sdf.parse(this.getValue()).getTime()));
    }
}
