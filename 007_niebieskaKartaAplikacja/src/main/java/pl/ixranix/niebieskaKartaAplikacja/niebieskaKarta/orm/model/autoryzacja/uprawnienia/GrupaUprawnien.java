/*
 * Persisted named group of roles. Each row has a sequence-generated id and a unique name of 3 to
 * 50 characters, and its Rola set is stored in a separate element-collection table.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.uprawnienia;

import com.google.common.collect.Sets;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.validator.constraints.Length;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@Entity
public class GrupaUprawnien implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * allocationSize 1 means no ids are preallocated, so each new row takes its id from one
     * sequence call.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_GRUPA_UPRAWNIEN")
    @SequenceGenerator(name = "GEN_GRUPA_UPRAWNIEN", sequenceName = "GEN_GRUPA_UPRAWNIEN", allocationSize = 1)
    private Long id;

    @Column(unique = true)
    @Length(min = 3, max = 50)
    private String nazwa;

    /**
     * Roles are stored by constant name, so reordering Rola constants is harmless, but renaming
     * one leaves existing rows unreadable.
     */
    @ElementCollection
    @Enumerated(EnumType.STRING)
    private Set<Rola> uprawnienia = Sets.newHashSet();

}
