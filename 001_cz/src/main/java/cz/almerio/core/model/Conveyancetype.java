/*
 * JPA entity over the conveyancetype table with a sequence-generated id (conveyancetype_id_seq,
 * allocationSize 1) and a single name column, mapped through its getters.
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
 * Kind of conveyance that brings the goods to the terminal (truck, train, barge).
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "conveyancetype", schema = "public")
@SequenceGenerator(name = "conveyancetype_id_seq", sequenceName = "conveyancetype_id_seq", initialValue = 1, allocationSize = 1)
public class Conveyancetype implements Serializable {

    /**
     * Boxed Integer: null until the provider assigns an id on persist.
     */
    private Integer id;
    private String name;

    public Conveyancetype() {
    }

    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "conveyancetype_id_seq")
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Nullable, so a type may exist without a name.
     */
    @Column(name = "name")
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name, so a type saved without one yields null here.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
