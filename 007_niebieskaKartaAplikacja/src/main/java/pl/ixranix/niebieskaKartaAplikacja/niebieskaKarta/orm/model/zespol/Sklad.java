package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol;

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
 * Members of a team from the given date on (table ZESPOL_SKLAD, members in ZESPOL_SKLAD_PRACOWNIK).
 * The team is left out of equality and toString, because Zespol holds its compositions.
 */
@Getter
@Setter
@EqualsAndHashCode(exclude = "zespol")
@ToString(exclude = "zespol")
@Entity
@Table(name = "ZespolSklad")
public class Sklad implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * allocationSize 1 fetches one sequence value per insert, matching a sequence that steps by
     * one.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_ZESPOL_SKLAD")
    @SequenceGenerator(name = "GEN_ZESPOL_SKLAD", sequenceName = "GEN_ZESPOL_SKLAD", allocationSize = 1)
    private Long id;

    private LocalDate data;

    @ManyToOne
    private Zespol zespol;

    @ManyToMany
    private Set<Pracownik> czlonkowie = Sets.newHashSet();

    /**
     * JPA needs the no-argument constructor.
     */
    public Sklad() {
    }

    /**
     * Copy without the id, so saving it adds a new composition; the member set is copied too.
     */
    public Sklad(Sklad sklad) {
        this.data = sklad.getData();
        // The team is shared, not copied, so the copy belongs to the same team.
        this.zespol = sklad.getZespol();
        // A new set, so adding members to the copy leaves the original's members unchanged.
        this.czlonkowie = Sets.newHashSet(sklad.getCzlonkowie());
    }
}
