// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.v20150120;

import java.time.LocalDate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import pl.ixranix.niebieska_karta.typydanych.v1.Osoba;

/**
 * Metryczka karty: miejscowość, daty utworzenia i wpłynięcia, osoba wypełniająca.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "metryczka", propOrder = {"miejscowosc", "dataUtworzenia", "dataWplyniecia", "osobaWypelniajaca"})
public class Metryczka {

    protected String miejscowosc;
    protected LocalDate dataUtworzenia;
    protected LocalDate dataWplyniecia;
    protected Osoba osobaWypelniajaca;

    public String getMiejscowość() {
        return miejscowosc;
    }

    public void setMiejscowość(String value) {
        this.miejscowosc = value;
    }

    public LocalDate getDataUtworzenia() {
        return dataUtworzenia;
    }

    public void setDataUtworzenia(LocalDate value) {
        this.dataUtworzenia = value;
    }

    public LocalDate getDataWpłynięcia() {
        return dataWplyniecia;
    }

    public void setDataWpłynięcia(LocalDate value) {
        this.dataWplyniecia = value;
    }

    public Osoba getOsobaWypełniająca() {
        return osobaWypelniajaca;
    }

    public void setOsobaWypełniająca(Osoba value) {
        this.osobaWypelniajaca = value;
    }

    public Metryczka withMiejscowość(String value) {
        setMiejscowość(value);
        return this;
    }

    public Metryczka withDataUtworzenia(LocalDate value) {
        setDataUtworzenia(value);
        return this;
    }

    public Metryczka withDataWpłynięcia(LocalDate value) {
        setDataWpłynięcia(value);
        return this;
    }

    public Metryczka withOsobaWypełniająca(Osoba value) {
        setOsobaWypełniająca(value);
        return this;
    }
}
