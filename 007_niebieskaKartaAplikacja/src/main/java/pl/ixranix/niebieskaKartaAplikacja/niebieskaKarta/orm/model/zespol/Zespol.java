/*
 * JPA entity, with Lombok-generated accessors, equals and hashCode, describing a group with an
 * optional date range, a name that must be unique in its column and may not exceed 200 characters,
 * and a large text description. History is kept in two maps keyed by date: one maps a date to a
 * Pracownik, the other to a Sklad membership record.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol;

import com.google.common.collect.Maps;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.MapKeyColumn;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;

import org.hibernate.validator.constraints.Length;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;

@Entity
@lombok.Data
public class Zespol implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_ZESPOL")
    @SequenceGenerator(name = "GEN_ZESPOL", sequenceName = "GEN_ZESPOL", allocationSize = 1)
    private Long id;

    private LocalDate dataOd;

    private LocalDate dataDo;

    @Column(unique = true)
    @Length(max = 200)
    private String nazwa;

    @Lob
    private String opis;

    @ManyToMany
    @CollectionTable(name = "ZespolPrzewodniczacy")
    @MapKeyColumn(name = "data")
    private Map<LocalDate, Pracownik> przewodniczacy = Maps.newHashMap();

    /**
     * The Sklad side owns this link through its zespol field, so a Sklad appears here only once
     * its zespol is set. The key is read from its data column. Cascade ALL carries saves and
     * deletes from the group to its Sklad rows.
     */
    @OneToMany(mappedBy = "zespol", cascade = CascadeType.ALL)
    @MapKeyColumn(name = "data")
    private Map<LocalDate, Sklad> sklad = Maps.newHashMap();
}
