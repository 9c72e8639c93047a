/*
 * Declares the eight-long DATUM-ERSTELLUNG segment. It parses the value as yyyyMMdd into the sent
 * date of the object returned by getFttransfer().
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class DATUM_ERSTELLUNG extends Segment {

    public DATUM_ERSTELLUNG(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("DATUM-ERSTELLUNG");
        setFormat("D");
        setLength(8);
    }

    @Override
    public void process() throws FileProcessingException, Exception {
        // A fresh formatter per call shares no state between segments. It parses in the JVM
        // default time zone and is lenient, so an out-of-range day rolls over instead of failing,
        // while text that does not match throws ParseException.
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        getFtResponseWrapper().getFttransfer().setSentdate(formatter.parse(getValue()));
    }
}
