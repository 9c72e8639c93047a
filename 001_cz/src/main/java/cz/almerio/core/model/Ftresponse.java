/*
 * Maps a row of public.ftresponse as a JPA entity accessed through its getters, with ids drawn one
 * at a time from ftresponse_id_seq. Each response must belong to a Shipment and carry an
 * orderrefno. It may also point to a Statuscode and to the Fttransfer whose ftresponses set lists
 * it, and all three references load lazily. toString reports only the status code.
 */
package cz.almerio.core.model;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ftresponse", schema = "public")
@SequenceGenerator(name = "ftresponse_id_seq", sequenceName = "ftresponse_id_seq", initialValue = 1, allocationSize = 1)
public class Ftresponse implements Serializable {
    private int id;
    private Statuscode statuscode;
    private Shipment shipment;
    /**
     * Owning side of the link to Fttransfer: setting this field, not adding to Fttransfer's
     * ftresponses set, is what fills the fttransfer column.
     */
    private Fttransfer fttransfer;
    /**
     * A primitive int, so orderrefno always has a value; the column is also declared not null.
     */
    private int orderrefno;
    private Date datereceived;
    private Date statusdate;
    private String content;

    public Ftresponse() {
    }

    /**
     * Sets only the fields whose columns are required; statuscode, fttransfer, both dates and
     * content stay null.
     */
    public Ftresponse(int id, Shipment shipment, int orderrefno) {
        this.id = id;
        this.shipment = shipment;
        this.orderrefno = orderrefno;
    }

    public Ftresponse(int id, Statuscode statuscode, Shipment shipment,
            Fttransfer fttransfer, int orderrefno, Date datereceived, Date statusdate,
            String content) {
        this.id = id;
        this.statuscode = statuscode;
        this.shipment = shipment;
        this.fttransfer = fttransfer;
        this.orderrefno = orderrefno;
        this.datereceived = datereceived;
        this.statusdate = statusdate;
        this.content = content;
    }

    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ftresponse_id_seq")
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The status code is stored in the column zappstatus, not in one named after the property.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "zappstatus")
    public Statuscode getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(Statuscode statuscode) {
        this.statuscode = statuscode;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "shipment", nullable = false)
    public Shipment getShipment() {
        return shipment;
    }

    public void setShipment(Shipment shipment) {
        this.shipment = shipment;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "fttransfer")
    public Fttransfer getFttransfer() {
        return fttransfer;
    }

    public void setFttransfer(Fttransfer fttransfer) {
        this.fttransfer = fttransfer;
    }

    @Column(name = "orderrefno", nullable = false)
    public int getOrderrefno() {
        return orderrefno;
    }

    public void setOrderrefno(int orderrefno) {
        this.orderrefno = orderrefno;
    }

    /**
     * Both dates are kept as SQL timestamps, so the time of day is stored along with the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "datereceived", length = 29)
    public Date getDatereceived() {
        return datereceived;
    }

    public void setDatereceived(Date datereceived) {
        this.datereceived = datereceived;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "statusdate", length = 29)
    public Date getStatusdate() {
        return statusdate;
    }

    public void setStatusdate(Date statusdate) {
        this.statusdate = statusdate;
    }

    @Column(name = "content")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

	/**
	 * Returns null rather than a string when no status code is set, so concatenating a response
	 * without one shows null; otherwise it delegates to Statuscode.toString.
	 */
	@Override
	public String toString(){
		if(this.statuscode == null){
			return null;
		}
		return this.statuscode.toString();
	}
}
