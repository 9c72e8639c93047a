/*
 * JPA entity over the ordertype table, mapped through its getters. It pairs a sequence id
 * (ordertype_id_seq, allocationSize 1) with a short code and a description.
 */
package cz.almerio.core.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Order type with its DBH code (bhtcode, e.g. 125).
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "ordertype", schema = "public")
@SequenceGenerator(name = "ordertype_id_seq", sequenceName = "ordertype_id_seq", initialValue = 1, allocationSize = 1)
public class Ordertype implements Serializable {

    /**
     * Boxed Integer, so it is null until the provider assigns it on persist.
     */
    private Integer id;
    private String bhtcode;
    private String description;

    public Ordertype() {
    }

    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ordertype_id_seq")
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Declared with length 3 and nullable; it is the value toString returns.
     */
    @Column(name = "bhtcode", length = 3)
    public String getBhtcode() {
        return this.bhtcode;
    }

    public void setBhtcode(String bhtcode) {
        this.bhtcode = bhtcode;
    }

    /**
     * Free text, nullable, and not used by toString.
     */
    @Column(name = "description")
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns bhtcode, which is null for a type saved without one.
     */
    @Override
    public String toString() {
        return this.bhtcode;
    }
}
