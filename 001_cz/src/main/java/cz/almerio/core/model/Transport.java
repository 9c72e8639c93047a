/*
 * Maps one row of public.transport as a JPA entity. Each row belongs to one Shipment and one
 * Portvoyage, may point at one Schuppencode, and carries plain string columns. This entity owns
 * the foreign key that Shipment.getTransports() reads back, so the link to a shipment is stored
 * through setShipment here. Mappings are read from the getters because @Id sits on getId.
 */
package cz.almerio.core.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * The sequence starts at 1 and, with allocationSize 1, takes one value per insert. No
 * serialVersionUID is declared, so the serial warning is suppressed.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "transport", schema = "public")
@SequenceGenerator(name = "transport_id_seq", sequenceName = "transport_id_seq", 
									initialValue = 1, allocationSize = 1)
public class Transport implements Serializable {

	private int id;
	private Shipment shipment;
	private Portvoyage portvoyage;
	private Schuppencode schuppencode;
	private String lloydsno;
	private String portofloading;
	private String portofdischarge;
	private String placeofloading;
	private String placeofdischarge;
	private String terminal;

	
	public Transport() {
	}

	/**
	 * Sets only the id and the two links whose join columns are not null. Schuppencode and every
	 * string field stay null, which the mapping allows.
	 */
	public Transport(int id, Shipment shipment, Portvoyage portvoyage) {
		this.id = id;
		this.shipment = shipment;
		this.portvoyage = portvoyage;
	}
	
	public Transport(int id, Shipment shipment, Portvoyage portvoyage,
			Schuppencode schuppencode, String lloydsno,
			String portofloading, String portofdischarge, String placeofloading,  String placeofdischarge, String terminal) {
		this.id = id;
		this.shipment = shipment;
		this.portvoyage = portvoyage;
		this.schuppencode = schuppencode;
		this.lloydsno = lloydsno;
		this.portofloading = portofloading;
		this.portofdischarge = portofdischarge;
		this.placeofloading = placeofloading;
		this.placeofdischarge = placeofdischarge;
		this.terminal = terminal;
	}


	@Id
	@Column(name = "id", unique = true, nullable = false)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "transport_id_seq")
	public int getId() {
		return this.id;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * This is the owning side of Shipment.getTransports(). This value alone decides the shipment
	 * column on insert or update, and it must not be null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "shipment", nullable = false)
	public Shipment getShipment() {
		return this.shipment;
	}
	
	public void setShipment(Shipment shipment) {
		this.shipment = shipment;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "portvoyage", nullable = false)
	public Portvoyage getPortvoyage() {
		return this.portvoyage;
	}
	
	public void setPortvoyage(Portvoyage portvoyage) {
		this.portvoyage = portvoyage;
	}
	
	/**
	 * The join column has no nullable=false, so a transport may have no schuppencode. Like the
	 * other links, it is loaded lazily on first use.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "schuppencode")
	public Schuppencode getSchuppencode() {
		return this.schuppencode;
	}
	
	public void setSchuppencode(Schuppencode schuppencode) {
		this.schuppencode = schuppencode;
	}
	
	@Column(name = "lloydsno")
	public String getLloydsno() {
		return lloydsno;
	}

	public void setLloydsno(String lloydsno) {
		this.lloydsno = lloydsno;
	}

	/**
	 * The column is declared with length 5, as is portofdischarge, against 35 for the two place
	 * fields and 150 for terminal.
	 */
	@Column(name = "portofloading", length = 5)
	public String getPortofloading() {
		return portofloading;
	}

	public void setPortofloading(String portofloading) {
		this.portofloading = portofloading;
	}

	@Column(name = "portofdischarge", length = 5)
	public String getPortofdischarge() {
		return portofdischarge;
	}

	public void setPortofdischarge(String portofdischarge) {
		this.portofdischarge = portofdischarge;
	}

	@Column(name = "placeofloading", length = 35)
	public String getPlaceofloading() {
		return placeofloading;
	}

	public void setPlaceofloading(String placeofloading) {
		this.placeofloading = placeofloading;
	}

	@Column(name = "placeofdischarge", length = 35)
	public String getPlaceofdischarge() {
		return placeofdischarge;
	}

	public void setPlaceofdischarge(String placeofdischarge) {
		this.placeofdischarge = placeofdischarge;
	}

	@Column(name = "terminal", length = 150)
	public String getTerminal() {
		return terminal;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

}
