/*
 * Base for a message segment that holds a name, an ordered list of field segments and an optional
 * link to the next message segment, forming a singly linked chain. getMessageSentence appends each
 * field's value in list order and then the whole sentence of the next segment. Calling it on the
 * head of the chain therefore yields the full concatenated text.
 */
package cz.almerio.datatransfer.segments;

import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;

import java.util.Iterator;
import java.util.List;

public abstract class AMessageSegment {

	
	/**
	 * nazov messageSegmentu
	 */
	protected String segmentName;
	
	/**
	 * zoznam segmentov, ktore bud vstupnym segmentom
	 */
	protected List<Segment> segments;
	
	/**
	 * ref na message segment ktory je za nim zretazeny
	 */
	protected AMessageSegment nextMessageSegment;
	
	/**
	 * ref na shipment
	 */
	private Shipment shipment;
	
	public AMessageSegment (Shipment shipment ) {
		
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
	
	
	
	public String getMessageSentence() throws FileCreationException, Exception {
		
		StringBuffer returnValue = new StringBuffer();
		
		// The segments list must be set, through setSegments or a subclass, before this call; a
		// null list throws NullPointerException here.
		Iterator<Segment> it = segments.iterator();
		
		while (it.hasNext()) {
			returnValue.append(it.next().getValue());
		}
		
		// Each linked segment appends its own fields and then its successor's sentence, so the
		// chain must end in null.
		if (nextMessageSegment != null) {
			returnValue.append(nextMessageSegment.getMessageSentence());
		}
		
		return returnValue.toString();
	}
	
}
