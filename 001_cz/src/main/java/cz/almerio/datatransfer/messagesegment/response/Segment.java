/*
 * Base reader for one fixed-width field. It holds the field's name, format, length and flags, and
 * reads its value from the front of a StringBuilder shared with the other fields of the record.
 * getValue consumes characters, while getValueWithOutRemoving only peeks, which lets the parser
 * inspect an identifier first.
 */
package cz.almerio.datatransfer.messagesegment.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;

public class Segment {
    private String name;
    private String formatOfSegment = "X";
    /**
     * The length defaults to 0, so a field whose length is never set reads an empty string and
     * consumes nothing.
     */
    private int length;
    private boolean notNull = false;
    protected String valueOfSegment = "";
    private FtResponseWrapper ftResponseWrapper;
    private StringBuilder stringBuilder;
    private String expectedValue = null;



    public Segment(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        this.setFtResponseWrapper(ftResponseWrapper);
        this.stringBuilder = stringBuilder;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormat() {
        return formatOfSegment;
    }

    public void setFormat(String format) {
        this.formatOfSegment = format;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public boolean isNotNull() {
        return notNull;
    }

    public void setNotNull(boolean notNull) {
        this.notNull = notNull;
    }

    public String getValue() throws FileProcessingException, Exception {
        // substring throws StringIndexOutOfBoundsException when fewer than length characters
        // remain. Example: with buffer "STKO..." and length 4, this returns "STKO" and the delete
        // leaves the buffer at the fifth character.
        String returnVal = stringBuilder.substring(0, this.getLength());
        stringBuilder.delete(0, this.getLength());
        return returnVal;
    }

    public String getValueWithOutRemoving() throws FileProcessingException, Exception {
        // Leaves the buffer untouched, so repeated calls return the same text.
        String returnVal = stringBuilder.substring(0, this.getLength());
        return returnVal;
    }

    public void setFtResponseWrapper(FtResponseWrapper ftResponseWrapper) {
        this.ftResponseWrapper = ftResponseWrapper;
    }

    public FtResponseWrapper getFtResponseWrapper() {
        return this.ftResponseWrapper;
    }

    /**
     * The default processing still advances the buffer by the field's length while printing it.
     */
    public void process() throws FileProcessingException, Exception {
        //pro debuggovaci ucely
        System.out.println(this.getName() + " : " + this.getValue());
    }

    public void setExpectedValue(String expectedValue) {
        this.expectedValue = expectedValue;
    }

    public String getExpectedValue() {
        return this.expectedValue;
    }

}
