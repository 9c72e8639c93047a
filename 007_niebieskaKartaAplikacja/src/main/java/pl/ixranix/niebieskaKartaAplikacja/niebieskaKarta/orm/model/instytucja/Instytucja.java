/*
 * JPA entity for an institution with a sequence-generated id, a name of at most 200 characters, a
 * Typ stored by name, and email and phone element collections. Addresses and composition records
 * are each kept in maps keyed by date. The composition records are owned by their instytucja
 * field, and all operations cascade to them. toString, equals and hashCode leave the composition
 * out.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja;

import com.google.common.collect.Maps;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MapKeyColumn;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.validator.constraints.Length;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.adres.Adres;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Email;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Telefon;

@Getter
@Setter
@ToString(exclude = "sklad")
@EqualsAndHashCode(exclude = "sklad")
@Entity(name = "niebieska_karta.Instytucja")
public class Instytucja implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_INSTYTUCJA")
    @SequenceGenerator(name = "GEN_INSTYTUCJA", sequenceName = "GEN_INSTYTUCJA", allocationSize = 1)
    private Long id;

    @Length(max = 200)
    private String nazwa;

    @Enumerated(EnumType.STRING)
    private Typ typ;

    @ElementCollection
    private List<Email> emaile = new ArrayList<>();

    @ElementCollection
    private List<Telefon> telefony = new ArrayList<>();

    /**
     * The date goes into the key column data, and a map keeps one address per date, so putting a
     * second address for the same date replaces the first.
     */
    @ElementCollection
    @MapKeyColumn(name = "data")
    private Map<LocalDate, Adres> adresy = Maps.newHashMap();

    /**
     * Because of mappedBy, the foreign key is written from each SkladInstytucji's instytucja
     * field, so adding an entry here without setting that field does not link it.
     */
    @OneToMany(mappedBy = "instytucja", cascade = CascadeType.ALL)
    @MapKeyColumn(name = "data")
    private Map<LocalDate, SkladInstytucji> sklad = Maps.newHashMap();

    /**
     * Institution category; each constant carries a readable label exposed through getLabel().
     */
    public enum Typ {

        JOPS("Jednostka Ogranizacyjna Pomocy Społecznej"),
        GMRPA("Gminna Komisja Rozwiązywania Problemów Alkoholowych"),
        POLICJA("Policja"),
        OSWIATA("Oświata"),
        OCHRONA_ZDROWIA("Ochrona Zdrowia"),
        INNA("inna");

        @Getter
        private String label;

        private Typ(String label) {
            this.label = label;
        }

    }
    
}
