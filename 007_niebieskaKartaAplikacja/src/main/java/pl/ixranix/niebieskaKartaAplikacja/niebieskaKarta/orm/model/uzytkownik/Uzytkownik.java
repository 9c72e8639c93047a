/*
 * Maps a user to one JPA table row: a name plus DaneUmowy, DaneLicencji, address, Telefon, NRB,
 * NIP, REGON, KESO and NTS values, each flattened into columns of that same row rather than kept
 * in separate tables. Lombok @Data generates accessors, equals and hashCode.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.uzytkownik;

import java.io.Serializable;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.adres.Adres;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.KESO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.NIP;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.NRB;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.NTS;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.REGON;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Telefon;

@Data
@Entity
public class Uzytkownik implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id private Long id;
    @Length(max = 100) private String nazwa;
    /**
     * Embedded fields are stored as columns of this table. Hibernate reads an embedded value back
     * as null when all of its columns are null.
     */
    @Embedded private DaneUmowy daneUmowy;
    @Embedded private DaneLicencji daneLicencji;
    @Embedded private Adres adres;
    @Embedded private Telefon telefon;
    @Embedded private NRB nrb;
    @Embedded private NIP nip;
    @Embedded private REGON regon;
    @Embedded private KESO keso;
    @Embedded private NTS nts;
}
