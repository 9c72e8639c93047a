/*
 * JPA entity over the statuscode table whose primary key is the code itself. There is no sequence,
 * so the code must be set before persisting, and each code can occur once.
 */
package cz.almerio.core.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Order status code DBH answers with (e.g. AUB, FRZ, STA), keyed by the code itself.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "statuscode", schema = "public")
public class Statuscode implements Serializable {

    private String code;
    private String description;

    public Statuscode() {
    }

    @Id
    @Column(name = "code", unique = true, nullable = false)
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
     * Returns the code, which is never null for a row loaded from the table.
     */
    @Override
    public String toString() {
        return this.code;
    }
}
