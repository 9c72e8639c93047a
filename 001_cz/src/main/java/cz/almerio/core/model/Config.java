/*
 * JPA entity over the config table, keyed by the setting name itself. There is no generated id, so
 * param must be set before persisting, and each param can occur once.
 */
package cz.almerio.core.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One setting of the program, keyed by its name (param), e.g. ftp.server or file.name.in.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "config", schema = "public")
public class Config implements Serializable {

    private String param;
    private String value;

    public Config() {
    }

    @Id
    @Column(name = "param", unique = true, nullable = false)
    public String getParam() {
        return this.param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Column(name = "value")
    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Yields the setting's value rather than its name, and null when the value column is null.
     */
    @Override
    public String toString() {
        return this.value;
    }
}
