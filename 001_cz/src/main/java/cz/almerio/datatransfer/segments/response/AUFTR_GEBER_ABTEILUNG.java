/*
 * Declares the AUFTR_GEBER_ABTEILUNG response segment with format code X and length 5. When
 * processed, it only prints its name and value to standard output and stores nothing in the
 * response wrapper.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class AUFTR_GEBER_ABTEILUNG extends Segment {

    public AUFTR_GEBER_ABTEILUNG(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("AUFTR_GEBER_ABTEILUNG");
        setFormat("X");
        setLength(5);
    }

    @Override
    public void process() throws FileProcessingException, Exception {
        System.out.println(getName() + " : " + getValue());
    }
}
