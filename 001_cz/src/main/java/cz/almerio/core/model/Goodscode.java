/*
 * JPA entity over the goodscode table, mapped through its getters. It has a sequence id
 * (goodscode_id_seq, allocationSize 1), a required short code and an optional description.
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
 * Goods code (DAKOSY goods type) with its description.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "goodscode", schema = "public")
@SequenceGenerator(name = "goodscode_id_seq", sequenceName = "goodscode_id_seq", initialValue = 1, allocationSize = 1)
public class Goodscode implements Serializable {

    /**
     * Boxed Integer, null until it is assigned from the sequence on persist.
     */
    private Integer id;
    private String code;
    private String description;

    public Goodscode() {
    }

    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "goodscode_id_seq")
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Required and declared with length 4 for schema generation; a missing code fails on insert.
     */
    @Column(name = "code", nullable = false, length = 4)
    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Nullable; toString ignores it.
     */
    @Column(name = "description")
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the code, so a printed goods code shows the code rather than the description.
     */
    @Override
    public String toString() {
        return this.code;
    }
}
