/*
 * Declares the AUFTR-GEBER-SACHBEARBEITER response segment with format code X and length 15. When
 * processed, it only prints its name and value to standard output and stores nothing in the
 * response wrapper.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class AUFTR_GEBER_SACHBEARBEITER extends Segment {

    public AUFTR_GEBER_SACHBEARBEITER(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("AUFTR-GEBER-SACHBEARBEITER");
        setFormat("X");
        setLength(15);
    }

    @Override
    public void process() throws FileProcessingException, Exception {
        System.out.println(getName() + " : " + getValue());
    }
}
