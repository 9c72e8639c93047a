// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.v20150120;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import pl.ixranix.niebieska_karta.typydanych.v1.Adres;

/**
 * Dane osoby, co do której istnieje podejrzenie, że jest dotknięta przemocą w rodzinie.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "osobaPokrzywdzona", propOrder = {"imie", "nazwisko", "imieMatki", "imieOjca", "miejsceZamieszkania", "aktualnyPobytuStalego"})
public class OsobaPokrzywdzona {

    protected String imie;
    protected String nazwisko;
    protected String imieMatki;
    protected String imieOjca;
    protected Adres miejsceZamieszkania;
    protected Adres aktualnyPobytuStalego;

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

    public String getImięMatki() {
        return imieMatki;
    }

    public void setImięMatki(String value) {
        this.imieMatki = value;
    }

    public String getImięOjca() {
        return imieOjca;
    }

    public void setImięOjca(String value) {
        this.imieOjca = value;
    }

    public Adres getMiejsceZamieszkania() {
        return miejsceZamieszkania;
    }

    public void setMiejsceZamieszkania(Adres value) {
        this.miejsceZamieszkania = value;
    }

    public Adres getAktualnyPobytuStałego() {
        return aktualnyPobytuStalego;
    }

    public void setAktualnyPobytuStałego(Adres value) {
        this.aktualnyPobytuStalego = value;
    }

    public OsobaPokrzywdzona withImię(String value) {
        setImię(value);
        return this;
    }

    public OsobaPokrzywdzona withNazwisko(String value) {
        setNazwisko(value);
        return this;
    }

    public OsobaPokrzywdzona withImięMatki(String value) {
        setImięMatki(value);
        return this;
    }

    public OsobaPokrzywdzona withImięOjca(String value) {
        setImięOjca(value);
        return this;
    }

    public OsobaPokrzywdzona withMiejsceZamieszkania(Adres value) {
        setMiejsceZamieszkania(value);
        return this;
    }

    public OsobaPokrzywdzona withAktualnyPobytuStałego(Adres value) {
        setAktualnyPobytuStałego(value);
        return this;
    }
}
