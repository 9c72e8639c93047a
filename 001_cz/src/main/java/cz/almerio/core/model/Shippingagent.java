/*
 * JPA entity over the shippingagent table, mapped through its getters. Its id is taken one value
 * at a time from shippingagent_id_seq, and its code and name columns are declared with lengths 50
 * and 250.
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
 * Shipping agent of a port voyage, picked by code or name.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "shippingagent", schema = "public")
@SequenceGenerator(name = "shippingagent_id_seq", sequenceName = "shippingagent_id_seq", initialValue = 1, allocationSize = 1)
public class Shippingagent implements Serializable {

    /**
     * Boxed Integer, null until persisted.
     */
    private Integer id;
    private String code;
    private String name;

    public Shippingagent() {
    }

    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "shippingagent_id_seq")
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Nullable, so an agent can be saved with only a name.
     */
    @Column(name = "code", length = 50)
    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Column(name = "name", length = 250)
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name, not the code, so an agent with no name yields null.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
