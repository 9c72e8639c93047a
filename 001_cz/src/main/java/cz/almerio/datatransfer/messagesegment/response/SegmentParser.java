/*
 * Parses a whole response buffer by dispatching each record to the segment registered under its
 * four-character identifier. One instance of each record type is built up front and reused for
 * every occurrence.
 */
package cz.almerio.datatransfer.messagesegment.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.exceptions.UknownElementFoundException;

import java.util.HashMap;

public class SegmentParser {
    private HashMap<String, AMessageSegment> elements = new HashMap<>();
    StringBuilder stringBuilder;


    public SegmentParser(StringBuilder stringBuilder, FtResponseWrapper ftResponseWrapper) throws FileProcessingException, Exception {
        this.stringBuilder = stringBuilder;
        elements.put("FTKO", new FTKO(stringBuilder,ftResponseWrapper));
        elements.put("NAEN", new NAEN(stringBuilder,ftResponseWrapper));
        elements.put("NAKO", new NAKO(stringBuilder,ftResponseWrapper));
        elements.put("FTEN", new FTEN(stringBuilder,ftResponseWrapper));
        elements.put("STKO", new STKO(stringBuilder,ftResponseWrapper));
        elements.put("STZE", new STZE(stringBuilder,ftResponseWrapper));
        elements.put("DATZ", new DATZ(stringBuilder, ftResponseWrapper));
    }

    public void process() throws FileProcessingException, Exception{
        // Only FTKO's first segment is used here, as the reader that peeks the first identifier.
        String key = "FTKO";
        // The loop ends only once processing has emptied the buffer.
        while(stringBuilder.length() > 0){
            //key is SEGMENT_ID - always first segment of segment
            key = elements.get(key).segments.get(0).getValueWithOutRemoving();
            // An unknown key stops the parse; records already handled stay in the wrapper.
            if (elements.get(key) == null){
                throw(new UknownElementFoundException("Nalezen neznamy element " + key));
            }
            //starts processing element
            elements.get(key).preprocessSegment();
            elements.get(key).getMessageSentenceRowOnly();
        }
    }

}
