package cz.almerio.core.artificialmodel;

import java.util.Date;

/**
 * Criteria of the advanced shipment search: sent between from and to, vessel name and status
 * code as entered (either date may be null, the texts may be empty).
 */
public class AdvancedSearchModel {

	private Date from;
	private Date to;
	private String vessel;
	private String status;

	/**
	 * Values are stored as passed; nothing is checked or trimmed here, so readers must handle null
	 * dates and empty texts.
	 */
	public AdvancedSearchModel(Date from, Date to, String vessel, String status) {
		this.from = from;
		this.to = to;
		this.vessel = vessel;
		this.status = status;
	}

	public Date getFrom() {
		return from;
	}

	public Date getTo() {
		return to;
	}

	public String getVessel() {
		return vessel;
	}

	public String getStatus() {
		return status;
	}
}
