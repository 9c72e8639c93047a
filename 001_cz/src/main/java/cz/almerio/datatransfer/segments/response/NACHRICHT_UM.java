/*
 * Declares the eight-long NACHRICHT-UM segment, read as HHmmss followed by two hundredths digits.
 * It adds that time to the received date already stored on the response at index Config.round. The
 * stored date is dereferenced, so it must be set beforehand.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseNAKOWrapper;
import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Config;
import cz.almerio.datatransfer.messagesegment.response.Segment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class NACHRICHT_UM extends Segment {

    public NACHRICHT_UM(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("NACHRICHT-UM");
        setFormat("D");
        setLength(8);
    }

    @Override
    public void process() throws FileProcessingException, Exception {
        // The last two digits are hundredths of a second, so "12304505" adds 50 ms.
        DateFormat formatter = new SimpleDateFormat("HHmmss");
        // The value needs at least eight characters, or substring throws
        // StringIndexOutOfBoundsException. In UTC+1, "01000000" parses to getTime() 0, and adding
        // the raw offset 3600000 yields exactly one hour.
        String value = getValue();

        // cas se parsuje v lokalni zone, proto se posun zony pricita zpet
        TimeZone tz = Calendar.getInstance().getTimeZone();

        ((FtResponseNAKOWrapper) getFtResponseWrapper().getFtResponseNAKOWrappers().get(Config.round)).getFtresponse().setDatereceived(new Date(((FtResponseNAKOWrapper) getFtResponseWrapper().getFtResponseNAKOWrappers().get(Config.round)).getFtresponse().getDatereceived().getTime() + formatter.parse(value.substring(0, 6)).getTime() + Integer.parseInt(value.substring(6, 8)) * 10L + tz.getRawOffset()));
    }
}
