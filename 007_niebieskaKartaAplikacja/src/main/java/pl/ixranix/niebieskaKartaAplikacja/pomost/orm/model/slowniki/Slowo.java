/*
 * JPA entity for one SLOWO row: an entry of a Slownik, with text, a validity range, a code and a
 * numeric value.
 */
package pl.ixranix.niebieskaKartaAplikacja.pomost.orm.model.slowniki;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Data;
import lombok.ToString;

/**
 * toString leaves out slownik because Slownik's toString prints its entries. Without the
 * exclusion, printing either object would recurse between the two without end.
 */
@Entity
@Table(name = "SLOWO")
@Data
@ToString(exclude = "slownik")
public class Slowo {

    @Id
    @Column(name = "ID_SLOWA")
    private Long id;

    /**
     * Owning side of the Slownik.slowa relation; ID_SLOWNIKA holds the parent's key.
     */
    @ManyToOne
    @JoinColumn(name = "ID_SLOWNIKA")
    private Slownik slownik;

    @Column(name = "TEKST")
    private String tekst;

    /**
     * WAZNOSC_OD and WAZNOSC_DO bound the entry's validity; nothing here checks that dataOd
     * precedes dataDo.
     */
    @Column(name = "WAZNOSC_OD")
    private Date dataOd;

    @Column(name = "WAZNOSC_DO")
    private Date dataDo;

    @Column(name = "KOD")
    private String kod;

    @Column(name = "WARTOSC")
    private BigDecimal wartosc;
}
