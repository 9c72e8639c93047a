/*
 * Base for the response-side records. Each subclass fills segments with field segments that share
 * one StringBuilder and FtResponseWrapper. getMessageSentence processes them in list order, then
 * recurses into the linked next record and finally into the closing record, so a record's fields
 * come before its chain, and the chain comes before its closing record.
 */
package cz.almerio.datatransfer.messagesegment.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;

import java.util.List;

public abstract class AMessageSegment {

    protected String segmentName;
    protected List<Segment> segments;
    protected StringBuilder stringBuilder;
    protected FtResponseWrapper ftResponseWrapper;
    /**
     * Follower and closing record. Both stay null unless a setter is called, and null means that
     * step is skipped.
     */
    private AMessageSegment nextMessageSegment;
    private AMessageSegment endParSegment;
    /**
     * Nothing in this class sets it, so unless a subclass does, the loop in getMessageSentence
     * handles the next record only once.
     */
    protected boolean hasBeenProcesed = false;

    public AMessageSegment(StringBuilder stringBuilder, FtResponseWrapper ftResponseWrapper) {
        this.stringBuilder = stringBuilder;
        this.ftResponseWrapper = ftResponseWrapper;
    }

    public AMessageSegment getNextMessageSegment() throws FileProcessingException, Exception {
        return nextMessageSegment;
    }

    public void setNextMessageSegment(AMessageSegment nextMessageSegment) {
        this.nextMessageSegment = nextMessageSegment;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
    }

    public void setEndParSegment(AMessageSegment endParSegment) {
        this.endParSegment = endParSegment;
    }

    public AMessageSegment getEndParSegment() {
        return endParSegment;
    }

    protected boolean hasBeenProcessed() {
        return hasBeenProcesed;
    }

    public void getMessageSentence() throws FileProcessingException, Exception {
        boolean hasToBeProcessed = true;

        for (Segment segment : segments) {
            segment.process();
        }

        while (hasToBeProcessed) {
            AMessageSegment segment = getNextMessageSegment();
            if (segment != null) {
                segment.getMessageSentence();
                // The loop repeats only while this object's own flag is true, and it asks
                // getNextMessageSegment again each time, which an override can answer differently.
                hasToBeProcessed = hasBeenProcessed();
            } else {
                hasToBeProcessed = false;
            }
        }

        if (getEndParSegment() != null) {
            getEndParSegment().getMessageSentence();
        }
    }

    /**
     * Processes only this record's own field segments, without the next or closing record.
     */
    public void getMessageSentenceRowOnly() throws FileProcessingException, Exception {

        for (Segment segment : segments) {
            segment.process();
        }
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void preprocessSegment() {
    }

}
