/*
 * JPA entity over the customer table, mapped through its getters. It holds a required name and two
 * optional free-form contact columns. Ids come from customer_id_seq one value at a time
 * (allocationSize 1).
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
 * Customer (ordering party) of a shipment.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "customer", schema = "public")
@SequenceGenerator(name = "customer_id_seq", sequenceName = "customer_id_seq", initialValue = 1, allocationSize = 1)
public class Customer implements Serializable {

    private Integer id;
    private String name;
    private String contact1;
    private String contact2;

    public Customer() {
    }

    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "customer_id_seq")
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Not null in the mapping, so a customer without a name fails on insert.
     */
    @Column(name = "name", nullable = false)
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Both contact columns are nullable and have no declared format or length; nothing here checks
     * what they hold.
     */
    @Column(name = "contact1")
    public String getContact1() {
        return this.contact1;
    }

    public void setContact1(String contact1) {
        this.contact1 = contact1;
    }

    @Column(name = "contact2")
    public String getContact2() {
        return this.contact2;
    }

    public void setContact2(String contact2) {
        this.contact2 = contact2;
    }

    /**
     * Returns the name, which is what a printed customer shows.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
