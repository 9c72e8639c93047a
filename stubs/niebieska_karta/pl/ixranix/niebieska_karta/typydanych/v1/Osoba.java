// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.typydanych.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Imię i nazwisko osoby (np. osoby wypełniającej kartę).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "osoba", propOrder = {"imie", "nazwisko"})
public class Osoba {

    protected String imie;
    protected String nazwisko;

    public String getImię() {
        return imie;
    }

    public void setImię(String value) {
        this.imie = value;
    }

    public String getNazwisko() {
        return nazwisko;
    }

    public void setNazwisko(String value) {
        this.nazwisko = value;
    }

    public Osoba withImię(String value) {
        setImię(value);
        return this;
    }

    public Osoba withNazwisko(String value) {
        setNazwisko(value);
        return this;
    }
}
