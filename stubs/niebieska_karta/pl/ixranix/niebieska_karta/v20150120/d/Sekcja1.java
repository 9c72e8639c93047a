// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.v20150120.d;

import java.time.LocalDate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import pl.ixranix.niebieska_karta.typydanych.v1.Adres;

/**
 * Karta D, sekcja 1: dane osoby, co do której istnieje podejrzenie, że stosuje przemoc w rodzinie.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sekcja1D")
public class Sekcja1 {

    protected OsobaStosujePrzemoc osobaStosujePrzemoc;

    public OsobaStosujePrzemoc getOsobaStosujePrzemoc() {
        return osobaStosujePrzemoc;
    }

    public void setOsobaStosujePrzemoc(OsobaStosujePrzemoc value) {
        this.osobaStosujePrzemoc = value;
    }

    /**
     * Osoba stosująca przemoc; ten sam typ w sekcji 3 kart A i C.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "osobaStosujePrzemoc", propOrder = {"imie", "nazwisko", "dataUrodzenia", "miejsceUrodzenia", "miejsceZamieszkania"})
    public static class OsobaStosujePrzemoc {

        protected String imie;
        protected String nazwisko;
        protected LocalDate dataUrodzenia;
        protected String miejsceUrodzenia;
        protected Adres miejsceZamieszkania;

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

        public LocalDate getDataUrodzenia() {
            return dataUrodzenia;
        }

        public void setDataUrodzenia(LocalDate value) {
            this.dataUrodzenia = value;
        }

        public String getMiejsceUrodzenia() {
            return miejsceUrodzenia;
        }

        public void setMiejsceUrodzenia(String value) {
            this.miejsceUrodzenia = value;
        }

        public Adres getMiejsceZamieszkania() {
            return miejsceZamieszkania;
        }

        public void setMiejsceZamieszkania(Adres value) {
            this.miejsceZamieszkania = value;
        }
    }
}
