// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.typydanych.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Adres w XML karty.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "adres", propOrder = {"kodPocztowy", "miejscowosc", "ulica", "nrDomu", "nrMieszkania", "wojewodztwo"})
public class Adres {

    protected String kodPocztowy;
    protected String miejscowosc;
    protected String ulica;
    protected String nrDomu;
    protected String nrMieszkania;
    protected Wojewuf3dztwo wojewodztwo;

    public String getKodPocztowy() {
        return kodPocztowy;
    }

    public void setKodPocztowy(String value) {
        this.kodPocztowy = value;
    }

    public String getMiejscowość() {
        return miejscowosc;
    }

    public void setMiejscowość(String value) {
        this.miejscowosc = value;
    }

    public String getUlica() {
        return ulica;
    }

    public void setUlica(String value) {
        this.ulica = value;
    }

    public String getNrDomu() {
        return nrDomu;
    }

    public void setNrDomu(String value) {
        this.nrDomu = value;
    }

    public String getNrMieszkania() {
        return nrMieszkania;
    }

    public void setNrMieszkania(String value) {
        this.nrMieszkania = value;
    }

    public Wojewuf3dztwo getWojewództwo() {
        return wojewodztwo;
    }

    public void setWojewództwo(Wojewuf3dztwo value) {
        this.wojewodztwo = value;
    }
}
