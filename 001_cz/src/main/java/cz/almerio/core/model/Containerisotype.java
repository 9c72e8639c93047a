/*
 * JPA entity over the containerisotype table, mapped through its getters. Ids come from
 * containerisotype_id_seq one value at a time (allocationSize 1). Code is a required column, so a
 * row without it fails on insert.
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
 * ISO size/type code of a container (e.g. 22G1) with its description.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "containerisotype", schema = "public")
@SequenceGenerator(name = "containerisotype_id_seq", sequenceName = "containerisotype_id_seq", initialValue = 1, allocationSize = 1)
public class Containerisotype implements Serializable {

    private Integer id;
    private String code;
    private String description;

    public Containerisotype() {
    }

    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "containerisotype_id_seq")
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Not null in the mapping; the declared length is what JPA schema generation and validation
     * use for this column.
     */
    @Column(name = "code", nullable = false, length = 2)
    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Column(name = "description")
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Shows the ISO code rather than the description when the object is printed or listed, and
     * null if code is unset.
     */
    @Override
    public String toString() {
        return this.code;
    }
}
