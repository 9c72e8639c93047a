/*
 * Maps the carrier table in the public schema as a JPA entity. The mapping annotations sit on the
 * getters, so the provider reads and writes state through these getter/setter pairs rather than
 * through the fields. New rows take their id from carrier_id_seq one value at a time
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
 * Shipping line (carrier) of a port voyage, picked by code or name.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "carrier", schema = "public")
@SequenceGenerator(name = "carrier_id_seq", sequenceName = "carrier_id_seq", initialValue = 1, allocationSize = 1)
public class Carrier implements Serializable {

    private Integer id;
    private String code;
    private String name;

    public Carrier() {
    }

    /**
     * Stays null on a new instance until the provider assigns the next sequence value on persist.
     */
    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "carrier_id_seq")
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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
     * Returns the name, or null when no name is set.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
