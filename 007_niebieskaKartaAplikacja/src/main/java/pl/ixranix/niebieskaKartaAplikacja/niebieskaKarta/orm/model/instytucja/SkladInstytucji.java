package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja;

import com.google.common.collect.Sets;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;

/**
 * Employees of an institution from the given date on (table INSTYTUCJA_SKLAD, members in
 * INSTYTUCJA_SKLAD_PRACOWNIK). The institution is left out of equality and toString, because
 * Instytucja holds its compositions.
 */
@Getter
@Setter
@EqualsAndHashCode(exclude = "instytucja")
@ToString(exclude = "instytucja")
@Entity
@Table(name = "InstytucjaSklad")
public class SkladInstytucji implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * allocationSize 1 fetches one sequence value per insert. A larger size would only work if the
     * database sequence's increment were the same.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_INSTYTUCJA_SKLAD")
    @SequenceGenerator(name = "GEN_INSTYTUCJA_SKLAD", sequenceName = "GEN_INSTYTUCJA_SKLAD", allocationSize = 1)
    private Long id;

    private LocalDate data;

    /**
     * This table holds the foreign key to Instytucja.
     */
    @ManyToOne
    private Instytucja instytucja;

    /**
     * Equality includes id and members, so the hash code changes when the id is assigned or
     * members change. Don't keep it in a hash set across those. Starts empty, so members can be
     * added without a null check.
     */
    @ManyToMany
    private Set<Pracownik> czlonkowie = Sets.newHashSet();
}
