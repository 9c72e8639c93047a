/*
 * Embeddable that keeps a person's names and documents as date-keyed maps, each in its own
 * collection table with key column "data". One entry is allowed per date, and Osoba reads the
 * entry valid at a given day through TozsamoscSnapshot.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba;

import com.google.common.collect.Maps;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Map;

import javax.persistence.ElementCollection;
import javax.persistence.Embeddable;
import javax.persistence.MapKeyColumn;

import lombok.Data;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Imiona;

@Embeddable
@Data
public class Tozsamosc implements Serializable {

    private static final long serialVersionUID = 1L;

    @ElementCollection
    @MapKeyColumn(name = "data")
    private Map<LocalDate, Imiona> imiona = Maps.newHashMap();

    @ElementCollection
    @MapKeyColumn(name = "data")
    private Map<LocalDate, Dokument> dokumenty = Maps.newHashMap();
}
