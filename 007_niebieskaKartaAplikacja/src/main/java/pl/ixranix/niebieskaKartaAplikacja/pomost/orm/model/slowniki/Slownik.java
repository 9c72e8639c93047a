/*
 * JPA entity for one row of the SLOWNIK table: a named dictionary with a description and its list
 * of Slowo entries. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package pl.ixranix.niebieskaKartaAplikacja.pomost.orm.model.slowniki;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "SLOWNIK")
@Data
public class Slownik {

    @Id
    @Column(name = "ID_SLOWNIKA")
    private Long id;

    @Column(name = "NAZWA")
    private String nazwa;

    @Column(name = "OPIS")
    private String opis;

    /**
     * Slowo.slownik owns the foreign key, and the list loads lazily in KOLEJNOSC order.
     * CascadeType.ALL carries persist, merge and remove from the dictionary to every entry in it.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "slownik")
    @OrderBy("KOLEJNOSC")
    private List<Slowo> slowa;
}
