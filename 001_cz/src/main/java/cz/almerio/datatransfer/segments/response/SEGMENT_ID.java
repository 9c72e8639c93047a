/*
 * Declares the four-long SEGMENT_ID segment. When processed, it prints the value and requires it
 * to equal the expected value, otherwise it throws UknownElementFoundException carrying the value
 * read.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.exceptions.UknownElementFoundException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class SEGMENT_ID extends Segment {

    public SEGMENT_ID(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("SEGMENT_ID");
        setFormat("X");
        setLength(4);
    }

    /**
     * Only this constructor sets the identifier that process() compares against. The other
     * constructor leaves the expected value as Segment provides it.
     */
    public SEGMENT_ID(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder, String expectedValue) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("SEGMENT_ID");
        setFormat("X");
        setLength(4);
        setExpectedValue(expectedValue);
    }

    @Override
    public void process() throws FileProcessingException, Exception {
        String val = getValue();
        System.out.println("Processing: " + val);
        // The comparison is exact and case-sensitive with no trimming, so the value must match the
        // expected identifier character for character.
        if (!val.equals(getExpectedValue())) {
            throw new UknownElementFoundException(val);
        }
    }
}
