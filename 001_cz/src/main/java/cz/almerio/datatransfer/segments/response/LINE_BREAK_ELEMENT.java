/*
 * Declares a segment whose length and expected value both come from the JVM line separator.
 * process() requires the value read to equal that separator exactly.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.exceptions.SequenceLengthFailedException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class LINE_BREAK_ELEMENT extends Segment {

    public LINE_BREAK_ELEMENT(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("LINE_BREAK_ELEMENT");
        setFormat("X");
        setLength(System.getProperty("line.separator").length()); //novy riadok sa moze lisit podla OS
        // Input whose line ends differ from the running system's fails the check in process(), for
        // example "\n" on a system that uses "\r\n".
        setExpectedValue(System.getProperty("line.separator"));
    }

    @Override
    public void process() throws FileProcessingException, Exception {
        String val = getValue();

        //Pokud hodnota nesedi vyhazuji vyjimku
        if (!val.equals(getExpectedValue())) {
            throw new SequenceLengthFailedException();
        }
    }
}
