/*
 * JPA entity for one card of type A–D, keyed by a sequence-generated id and validated on its
 * fill-in date, type and version. Many-to-one links point to the harmed person (required), an
 * aggressor, the procedure and the submitting employee. Per-type form content sits in a transient
 * holder, and getOpisDoMetryki builds a short label.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta;

import java.io.Serializable;
import java.time.LocalDate;

import javax.persistence.Basic;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;

@Entity
@EqualsAndHashCode(of = {"id", "dataWypelnienia", "dataWplyniecia", "nrSprawy", "plik", "typ", "wersja", "pokrzywdzona", "agresor", "skladajacy", "karty20150120"})
@ToString(of = {"id", "dataWypelnienia", "dataWplyniecia", "nrSprawy", "plik", "typ", "wersja", "pokrzywdzona", "agresor", "skladajacy", "karty20150120"})
public class Karta implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_KARTA")
    @SequenceGenerator(name = "GEN_KARTA", sequenceName = "GEN_KARTA", allocationSize = 1)
    @Getter
    @Setter
    private Long id;
    @NotNull
    @Getter
    @Setter
    private LocalDate dataWypelnienia;
    @Getter
    @Setter
    private LocalDate dataWplyniecia;
    @Getter
    @Setter
    private String nrSprawy;
    @Basic(optional = false)
    @Getter
    @Setter
    private String plik;
    // Stored as the constant name, so renaming a constant breaks reading existing rows.
    @NotNull
    @Enumerated(EnumType.STRING)
    @Getter
    @Setter
    private Typ typ;
    // New instances default to the only defined version.
    @NotNull
    @Enumerated(EnumType.STRING)
    @Getter
    @Setter
    private Wersja wersja = Wersja.V_20150120;
    @ManyToOne(optional = false)
    @Getter
    @Setter
    private Osoba pokrzywdzona;
    @ManyToOne
    @Getter
    @Setter
    private Osoba agresor;
    @ManyToOne
    @Getter
    @Setter
    private Procedura procedura;
    @ManyToOne
    @Getter
    @Setter
    private Pracownik skladajacy;
    // Not mapped to a column; it stays null after loading unless filled separately.
    @Transient
    @Getter
    @Setter
    private Karty20150120 karty20150120;

    // Appends type and date via their toString, so a null typ or date shows as the text null, and
    // a LocalDate prints as year-month-day.
    public String getOpisDoMetryki() {
        return new StringBuilder("karta ")
                .append(getTyp())
                .append(" z dnia ")
                .append(getDataWypelnienia())
                .toString();
    }
    public enum Typ {
        A, B, C, D
    }

    public enum Wersja {
        V_20150120
    }
}
