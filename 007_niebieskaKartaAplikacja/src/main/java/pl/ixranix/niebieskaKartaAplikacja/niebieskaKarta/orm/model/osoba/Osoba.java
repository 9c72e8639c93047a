/*
 * JPA entity for one person in a case, stored with its id from the GEN_OSOBA sequence. Addresses,
 * parents, date-keyed identity and birth data are embedded value objects; emails and phones live
 * in element collections. Meetings are reached through the inverse side of Spotkanie's "goscie"
 * relation. The derived getters build snapshots of addresses or identity at today's date and turn
 * them into display strings, so their output changes with the current date. Lombok's equals,
 * hashCode and toString skip the meetings list, so they never walk that association.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Transient;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.adres.Adresy;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.spotkanie.Spotkanie;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Email;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Imiona;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.OrzeczenieONiepelnosprawnosci;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Plec;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.RodzajNiepelnosprawnosci;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Telefon;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.adres.AdresySnapshot;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.TozsamoscSnapshot;

@Entity(name = "niebieska_karta.Osoba")
@Data
@EqualsAndHashCode(exclude = "spotkania")
@ToString(exclude = "spotkania")
public class Osoba implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Role of the person in a case. Each constant carries a display label that the application
     * shows in place of the constant name.
     */
    public enum Typ {

        AGRESOR("podejrzana o stosowanie przemocy"),
        OFIARA("prawdopodobna ofiara przemocy");

        private String label;

        Typ(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }
    /**
     * With allocationSize 1, each insert takes exactly one value from the sequence, so no block of
     * ids is reserved ahead.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_OSOBA")
    @SequenceGenerator(name = "GEN_OSOBA", sequenceName = "GEN_OSOBA", allocationSize = 1)
    private Long id;

    private Integer idPomost;

    private String uwagi;

    /**
     * The embedded parts start as empty instances, so a newly constructed person can be filled in
     * through their getters without null checks.
     */
    @Embedded
    private Adresy adresy = new Adresy();

    @Embedded
    private Rodzice rodzice = new Rodzice();

    /**
     * These overrides reach into the values of Tozsamosc's date-keyed name map and make the
     * surname and first-name columns NOT NULL.
     */
    @Embedded
    @AttributeOverrides(value = {
        @AttributeOverride(name = "imiona.value.nazwisko", column = @Column(nullable = false)),
        @AttributeOverride(name = "imiona.value.imie1", column = @Column(nullable = false)),})
    private Tozsamosc tozsamosc = new Tozsamosc();

    @Embedded
    private Urodziny urodziny = new Urodziny();

    /**
     * Stored by constant name, so reordering constants is harmless but renaming one orphans
     * existing rows.
     */
    @Enumerated(EnumType.STRING)
    private Plec plec;

    @Enumerated(EnumType.STRING)
    private Typ typ;

    @Enumerated(EnumType.STRING)
    private OrzeczenieONiepelnosprawnosci orzeczenieONiepelnosprawnosci;

    @Enumerated(EnumType.STRING)
    private RodzajNiepelnosprawnosci rodzajNiepelnosprawnosci;

    /**
     * Each collection lives in its own table owned by this person and is saved and removed
     * together with it.
     */
    @ElementCollection
    private List<Email> emaile = new ArrayList<>();

    @ElementCollection
    private List<Telefon> telefony = new ArrayList<>();

    /**
     * Not persisted; it starts empty on every new or loaded instance.
     */
    @Transient
    private List<Integer> ttOsoby = Lists.newArrayList();

    /**
     * Inverse side: only changes to Spotkanie.goscie are written. The list is not initialised and
     * stays null until the provider or a caller sets it.
     */
    @ManyToMany(mappedBy = "goscie")
    private List<Spotkanie> spotkania;

    /**
     * Takes the names valid today and joins first name then surname with one space; a null part is
     * dropped, so a missing surname leaves just the first name.
     */
    public String getImieNazwisko() {
        TozsamoscSnapshot tozsamosc = TozsamoscSnapshot.of(getTozsamosc()).at(LocalDate.now());
        Imiona imiona = tozsamosc.getImiona();
        return Joiner.on(" ").skipNulls().join(imiona.getImie1(), imiona.getNazwisko());
    }

    /**
     * Same as getImieNazwisko but with the surname first.
     */
    public String getNazwiskoImie() {
        TozsamoscSnapshot tozsamosc = TozsamoscSnapshot.of(getTozsamosc()).at(LocalDate.now());
        Imiona imiona = tozsamosc.getImiona();
        return Joiner.on(" ").skipNulls().join(imiona.getNazwisko(), imiona.getImie1());
    }

    /**
     * Joins every number with ", "; an empty list gives an empty string.
     */
    public String getAllTelefony() {
        return getTelefony().stream().map(Telefon::getNumer).collect(Collectors.joining(", "));
    }

    public String getAllEmaile() {
        return getEmaile().stream().map(Email::getAdres).collect(Collectors.joining(", "));
    }

    /**
     * Gives an empty string when no residence address is valid today; otherwise the address lines
     * are joined with HTML line breaks for display.
     */
    public String getAdresPobytu() {
        AdresySnapshot adresy = AdresySnapshot.of(getAdresy()).at(LocalDate.now());
        return adresy.getPobytu() == null ? "" : Joiner.on("<br/>").join(adresy.getPobytu().getDaneAdresowe());

    }

    /**
     * Same rule as getAdresPobytu, applied to the domicile address.
     */
    public String getAdresZamieszkania() {
        AdresySnapshot adresy = AdresySnapshot.of(getAdresy()).at(LocalDate.now());
        return adresy.getZamieszkania() == null ? "" : Joiner.on("<br/>").join(adresy.getZamieszkania().getDaneAdresowe());
    }
}
