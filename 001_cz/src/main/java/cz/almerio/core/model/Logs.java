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
 * Log row. Nothing in the program reads its columns yet; only the DAO and the id are used.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "logs", schema = "public")
@SequenceGenerator(name = "logs_id_seq", sequenceName = "logs_id_seq", initialValue = 1, allocationSize = 1)
public class Logs implements Serializable {

    /**
     * Integer id, so it is null until persist draws it from logs_id_seq.
     */
    private Integer id;

    public Logs() {
    }

    /**
     * Annotations on the getter make JPA use property access.
     */
    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "logs_id_seq")
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
