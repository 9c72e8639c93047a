/*
 * Models the final protocol that closes one Procedura. It shares the procedure's primary key and
 * records a description, its creation and closing dates, and the reason for closing. It also keeps
 * many-to-many links to the employees in its composition and one-to-many links to the related
 * persons. The convenience constructor seeds a new protocol from a procedure dated today.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.protokol;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;

@Data
@EqualsAndHashCode(exclude = "procedura")
@ToString(exclude = "procedura")
@Entity
public class ProtokolKoncowy implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id comes from procedura through the foreign generator, so procedura must be non-null
     * before persisting. This matches the optional = false mapping below.
     */
    @Id
    @GenericGenerator(name = "GEN_PROCEDURA_PROTOKOL", strategy = "foreign", parameters = @Parameter(name = "property", value = "procedura"))
    @GeneratedValue(generator = "GEN_PROCEDURA_PROTOKOL")
    private Long id;

    @Lob
    private String opis;
    private LocalDate dataUtworzenia;
    private LocalDate dataZakonczeniaProcedury;
    /**
     * Stored by constant name; the long Polish label is for display only and is never persisted.
     */
    @Enumerated(EnumType.STRING)
    private Powod powod;
    @OneToOne(optional = false)
    @PrimaryKeyJoinColumn
    private Procedura procedura;
    @ManyToMany
    private List<Pracownik> sklad;
    @OneToMany
    private List<Osoba> osobyPowiazane;

    public ProtokolKoncowy() {
    }

    /**
     * Reads LocalDate.now() once, so the creation date and the procedure-end date are always equal
     * here, even across midnight. p must be non-null. osobyPowiazane is a new mutable list built
     * from p.getPokrzywdzona().
     */
    public ProtokolKoncowy(Procedura p) {
        LocalDate data = LocalDate.now();
        procedura = p;
        dataUtworzenia = data;
        dataZakonczeniaProcedury = data;
        osobyPowiazane = Lists.newArrayList(p.getPokrzywdzona());
    }

    /**
     * Each constant carries its display label as a fixed string for showing the closing reason.
     */
    public enum Powod {
        USTANIE_PRZEMOCY("ustania przemocy w rodzinie i uzasadnionego przypuszczenia o zaprzestaniu dalszego stosowania przemocy w rodzinie oraz po zrealizowaniu indywidualnego planu pomocy"),
        BRAK_ZASADNOSCI("rozstrzygnięcia o braku zasadności podejmowania działań");
        @Getter
        private String label;

        Powod(String label) {
            this.label = label;
        }
    }
}
