/*
 * JPA entity for one action within a Procedura, with its type, facility type and assigned
 * employees. Per-day statuses and remarks are kept in two maps keyed by date, each stored as an
 * element collection with key column "data". getDaty merges their keys. The entity name
 * "niebieska_karta.Dzialanie" is the name JPQL queries must use. The generated
 * equals/hashCode/toString skip procedura and pracownicy.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.dzialanie;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.MapKeyColumn;
import javax.persistence.SequenceGenerator;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.StatusDzialania;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.TypDzialania;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.TypPlacowki;

@Data
@EqualsAndHashCode(exclude = {"procedura", "pracownicy"})
@ToString(exclude = {"procedura", "pracownicy"})
@Entity(name="niebieska_karta.Dzialanie")
public class Dzialanie implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_DZIALANIE")
    @SequenceGenerator(name = "GEN_DZIALANIE", sequenceName = "GEN_DZIALANIE", allocationSize = 1)
    private Long id;

    @Enumerated(EnumType.STRING)
    private TypDzialania typ;
    
    @Enumerated(EnumType.STRING)
    private TypPlacowki typPlacowki;
    
    @ManyToOne
    private Procedura procedura;
    
    // Starts as an empty list, so employees can be added to a new instance without a null check.
    @ManyToMany
    private List<Pracownik> pracownicy = Lists.newArrayList();

    // One status per date; putting a second status under the same date replaces the first. Values
    // are stored by enum name.
    @ElementCollection
    @Enumerated(EnumType.STRING)
    @MapKeyColumn(name = "data")
    private Map<LocalDate, StatusDzialania> statusy = Maps.newHashMap();

    // One remark per date, kept apart from statusy, so a date may have a status, a remark or both.
    @ElementCollection
    @MapKeyColumn(name = "data")
    private Map<LocalDate, String> uwagi = Maps.newHashMap();

    /** Daty, dla których zapisano status lub uwagę. */
    public Set<LocalDate> getDaty(){
        // ImmutableSet drops duplicates, so statusy {1 Mar, 2 Mar} and uwagi {2 Mar, 5 Mar} give
        // three dates. The result is a copy that cannot be modified and does not follow later map
        // changes.
        return ImmutableSet.<LocalDate>builder().addAll(statusy.keySet()).addAll(uwagi.keySet()).build();
    }


}
