/*
 * JPA entity for the ftorder table, recording one order of a shipment within a file transfer. A
 * new order is made with the three-argument constructor, which fixes the shipment, the transfer
 * and the running number. The id is drawn from ftorder_id_seq on persist, and orderrefno stays
 * null until it is set. Both references are lazy many-to-one joins mapped through the getters.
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
 * Order sent to DBH for a shipment within one file transfer. seqno is the running number of the
 * order, orderrefno the reference DBH answered with.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "ftorder", schema = "public")
@SequenceGenerator(name = "ftorder_id_seq", sequenceName = "ftorder_id_seq", initialValue = 1, allocationSize = 1)
public class Ftorder implements Serializable {

    private int id;
    private int seqno;
    /**
     * Boxed, so null marks an order with no reference number yet; seqno is primitive and required.
     */
    private Integer orderrefno;
    private Shipment shipment;
    private Fttransfer fttransfer;

    public Ftorder() {
    }

    /**
     * Leaves id at 0 and orderrefno null.
     */
    public Ftorder(Shipment shipment, Fttransfer fttransfer, int seqno) {
        this.shipment = shipment;
        this.fttransfer = fttransfer;
        this.seqno = seqno;
    }

    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ftorder_id_seq")
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "shipment", nullable = false)
    public Shipment getShipment() {
        return this.shipment;
    }

    public void setShipment(Shipment shipment) {
        this.shipment = shipment;
    }

    /**
     * Unlike the shipment join, the transfer join column is nullable, so an order may be persisted
     * without a transfer.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "fttransfer")
    public Fttransfer getFttransfer() {
        return this.fttransfer;
    }

    public void setFttransfer(Fttransfer fttransfer) {
        this.fttransfer = fttransfer;
    }

    @Column(name = "seqno", nullable = false)
    public int getSeqno() {
        return this.seqno;
    }

    public void setSeqno(int seqno) {
        this.seqno = seqno;
    }

    @Column(name = "orderrefno")
    public Integer getOrderrefno() {
        return this.orderrefno;
    }

    public void setOrderrefno(Integer orderrefno) {
        this.orderrefno = orderrefno;
    }
}
