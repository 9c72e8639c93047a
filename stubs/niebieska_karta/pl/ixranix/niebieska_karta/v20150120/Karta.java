// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.v20150120;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Nagłówek wspólny formularzy A-D (wersja wzoru 2015-01-20); w XML jego elementy stoją na
 * początku elementu karty. K to klasa formularza, którą zwracają metody with*.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlTransient
public abstract class Karta<K extends Karta<K>> {

    protected Typ typ;
    protected String nazwaAplikacji;
    protected String dostawcaAplikacji;
    protected String wersjaAplikacji;
    protected Metryczka metryczka;

    public Typ getTyp() {
        return typ;
    }

    public void setTyp(Typ value) {
        this.typ = value;
    }

    public String getNazwaAplikacji() {
        return nazwaAplikacji;
    }

    public void setNazwaAplikacji(String value) {
        this.nazwaAplikacji = value;
    }

    public String getDostawcaAplikacji() {
        return dostawcaAplikacji;
    }

    public void setDostawcaAplikacji(String value) {
        this.dostawcaAplikacji = value;
    }

    public String getWersjaAplikacji() {
        return wersjaAplikacji;
    }

    public void setWersjaAplikacji(String value) {
        this.wersjaAplikacji = value;
    }

    public Metryczka getMetryczka() {
        return metryczka;
    }

    public void setMetryczka(Metryczka value) {
        this.metryczka = value;
    }

    public K withTyp(Typ value) {
        setTyp(value);
        return self();
    }

    public K withNazwaAplikacji(String value) {
        setNazwaAplikacji(value);
        return self();
    }

    public K withDostawcaAplikacji(String value) {
        setDostawcaAplikacji(value);
        return self();
    }

    public K withWersjaAplikacji(String value) {
        setWersjaAplikacji(value);
        return self();
    }

    public K withMetryczka(Metryczka value) {
        setMetryczka(value);
        return self();
    }

    @SuppressWarnings("unchecked")
    private K self() {
        return (K) this;
    }
}
