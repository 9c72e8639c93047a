package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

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
        // Parsing "HHmmss" in UTC yields a time on 1 January 1970, so getTime() acts as an offset;
        // the last two digits are hundredths of a second, e.g. "12304512" adds 120 ms.
        DateFormat sdf = new SimpleDateFormat("HHmmss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String value = this.getValue();
        this.getFtResponseWrapper().getFttransfer().setSentdate(new Date(this.getFtResponseWrapper().getFttransfer().getSentdate().getTime() + sdf.parse(value.substring(0, 6)).getTime() + Integer.parseInt(value.substring(6, 8)) * 10L));
    }
}
