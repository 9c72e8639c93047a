/*
 * JPA entity for the conveyance table that ties a shipment to a conveyance type and three
 * free-text slots. It is mapped through its getters. The id is a primitive int drawn from
 * conveyance_id_seq one value at a time. Both references are lazy many-to-one joins, so the
 * shipment and the type are loaded only on first access.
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
 * Conveyance of a shipment. Which of value1..value3 is used depends on the conveyance type
 * (wagon number and train arrival date, truck plates, barge name).
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "conveyance", schema = "public")
@SequenceGenerator(name = "conveyance_id_seq", sequenceName = "conveyance_id_seq", initialValue = 1, allocationSize = 1)
public class Conveyance implements Serializable {

    /**
     * Primitive, so an unsaved instance reports 0 rather than null.
     */
    private int id;
    private String value1;
    private String value2;
    private String value3;
    private Shipment shipment;
    private Conveyancetype conveyancetype;

    public Conveyance() {
    }

    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "conveyance_id_seq")
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The join column is not null, so the shipment must be set before the conveyance is persisted.
     * The lazy fetch may hand back a proxy that can load only while the persistence session is
     * open.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "shipment", nullable = false)
    public Shipment getShipment() {
        return this.shipment;
    }

    public void setShipment(Shipment shipment) {
        this.shipment = shipment;
    }

    /**
     * No nullable flag is declared, so a conveyance may be saved without a type.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "conveyancetype")
    public Conveyancetype getConveyancetype() {
        return this.conveyancetype;
    }

    public void setConveyancetype(Conveyancetype conveyancetype) {
        this.conveyancetype = conveyancetype;
    }

    @Column(name = "value1")
    public String getValue1() {
        return this.value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    @Column(name = "value2")
    public String getValue2() {
        return this.value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    @Column(name = "value3")
    public String getValue3() {
        return this.value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }
}
