/*
 * Declares the AUFTR-GEBER-POSITION response segment with format code X and length 10. When
 * processed, it only prints its name and value to standard output and stores nothing in the
 * response wrapper.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class AUFTR_GEBER_POSITION extends Segment {

    public AUFTR_GEBER_POSITION(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("AUFTR-GEBER-POSITION");
        setFormat("X");
        setLength(10);
    }

    @Override
    public void process() throws FileProcessingException, Exception {
        System.out.println(getName() + " : " + getValue());
    }
}
