/*
 * Base for one record of the transfer message: subclasses fill the segments list in their
 * constructor, and getMessageSentence joins the segment values into one line. It then appends the
 * output of follow-up records from getNextMessageSegment and finally of an optional closing
 * record, so records form a tree rendered depth-first by recursive getMessageSentence calls. Every
 * call adds the subclass's increment to the shared Config.segments_counts. Any failure is logged,
 * shown in an error dialog and turned into FileNotCreatedException.
 */
package cz.almerio.datatransfer.messagesegment;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.exceptions.FileNotCreatedException;
import cz.almerio.datatransfer.segments.Segment;

import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class AMessageSegment {

    protected String segmentName;
    protected List<Segment> segments;
    private Segment currentSegment;
    private Shipment shipment;
    /**
     * Null ends the chain; subclasses either set it in their constructor or override
     * getNextMessageSegment to create the follow-up on each call.
     */
    private AMessageSegment nextMessageSegment = null;
    private String fileName;
    private final Logger logger = LogManager.getLogger(this.getClass());
    /**
     * Rendered after the whole follow-up chain, as the last part of this record's output.
     */
    private AMessageSegment endParSegment;

    public AMessageSegment getNextMessageSegment() throws FileCreationException, Exception {
        return this.nextMessageSegment;
    }
    /**
     * Read after each follow-up is rendered; while true, getNextMessageSegment is asked again, so
     * with the default false a chain held in the next field is rendered exactly once.
     */
    protected boolean hasBeenProcesed = false;

    public void setNextMessageSegment(AMessageSegment nextMessageSegment) {
        this.nextMessageSegment = nextMessageSegment;
    }

    public AMessageSegment(Shipment shipment) {
        this.shipment = shipment;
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

    public Shipment getShipment() {
        return shipment;
    }

    public void setShipment(Shipment shipment) {
        this.shipment = shipment;
    }

    public String getMessageSentence() throws FileNotCreatedException {

        // The counter is updated before rendering, so it also counts a record whose generation
        // later fails.
        Config.segments_counts += getInceremantValue();

        StringBuffer returnValue = new StringBuffer();

        boolean hasToBeProcessed = true;
        System.out.println("Processing parent element:" + this.getClass());
        // segments must already be assigned, otherwise iterating it throws NullPointerException.
        for (Iterator<Segment> it = this.segments.iterator(); it.hasNext();) {
            Segment segment = it.next();

            try {
                returnValue.append(segment.getValue());
            } catch (Exception e) {
                String message = "Chyba pri zpracovani elementu: " + segment.getName();
                logger.error(message + " / " + e.getMessage());
                JOptionPane.showMessageDialog(null, message + " / " + e.getMessage() + ". Report o chybě byl odeslán", "Nastala chyba při generování souboru pro přenos.", JOptionPane.ERROR_MESSAGE);
                throw new FileNotCreatedException();
            }
        }
        returnValue.append(Config.LINE_END);

        // Example: an APZU with two containers and Config.round at 0 yields two GRPO records and
        // then null, provided nothing else changes Config.round.
        while (hasToBeProcessed) {
            AMessageSegment nextSegment = null;
            try {
                nextSegment = this.getNextMessageSegment();
            } catch (FileCreationException e) {
                e.makeErrorDialog();
                throw new FileNotCreatedException();
            }catch(Exception e){
                String message = "Chyba pri získání následujícího segmentu " + this.segmentName + "/" + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage());
                logger.error(message + " / " + e.getMessage());
                JOptionPane.showMessageDialog(null, message + " / " + e.getMessage() + ". Report o chybě byl odeslán", "Nastala chyba při generování souboru pro přenos.", JOptionPane.ERROR_MESSAGE);
                throw new FileNotCreatedException();
            }
            if (nextSegment != null) {
                // The recursive call renders the follow-up with its own chain and closing record
                // before this loop continues.
                returnValue.append(nextSegment.getMessageSentence());
                hasToBeProcessed = hasBeenProcessed();
            } else {
                hasToBeProcessed = false;
            }
        }

        // Pri ukoceni generovani segmentu je zkontrolovano, zda existuje tzv. koncovy segment.
        if (this.getEndParSegment() != null) {
            // The closing record is appended even when there was no follow-up.
            returnValue.append(this.getEndParSegment().getMessageSentence());
        }

        return returnValue.toString();
    }

    public void setEndParSegment(AMessageSegment avsz) {
        this.endParSegment = avsz;
    }

    public AMessageSegment getEndParSegment() {
        return this.endParSegment;
    }

    protected boolean hasBeenProcessed() {
        return this.hasBeenProcesed;
    }

    private void setCurrentSegment(Segment segment) {
        this.currentSegment = segment;
    }

    public Segment getCurrentSegment() {
        return this.currentSegment;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return this.fileName;
    }

    public abstract int getInceremantValue();

}
