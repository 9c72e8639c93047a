/*
 * JPA entity for one ticket row. The database assigns the int key on insert, and the date is held
 * as text in column datecreated. finalStatus and updatedBy can be set but have no getters here.
 */
package db.org.com.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * Ticket entity. A ticket keeps one row per status change: id is the
 * generated key of the row, ticketId is shared by all rows of a ticket
 * and finalStatus marks the current row (1) against older ones (0).
 * 
 */
@Entity
public class Ticket implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int id;
	/**
	 * The mapping does not generate this value, so callers set it. It is not unique, since several
	 * rows carry the same value.
	 */
	private int ticketId;
	private String category;
	private String subject;
	private String priority;
	private String description;
	private String status;
	private String createdBy;
	private String updatedBy;
	@Column(name = "datecreated")
	private String date;
	private int finalStatus;

	public int getId() {
		return id;
	}
	public int getTicketId() {
		return ticketId;
	}
	public void setTicketId(int ticketId) {
		this.ticketId = ticketId;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getPriority() {
		return priority;
	}
	public void setPriority(String priority) {
		this.priority = priority;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getCreatedBy() {
		return createdBy;
	}
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setFinalstatus(int finalStatus) {
		this.finalStatus = finalStatus;
	}
}
