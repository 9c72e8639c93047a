// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.v20150120.d;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import pl.ixranix.niebieska_karta.v20150120.Metryczka;
import pl.ixranix.niebieska_karta.v20150120.Typ;

/**
 * Formularz D Niebieskiej Karty (element główny kartaD).
 */
@XmlRootElement(name = "kartaD")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kartaD")
public class Karta extends pl.ixranix.niebieska_karta.v20150120.Karta {

    protected Sekcja1 sekcja1;

    public Sekcja1 getSekcja1() {
        return sekcja1;
    }

    public void setSekcja1(Sekcja1 value) {
        this.sekcja1 = value;
    }

    @Override
    public Karta withTyp(Typ value) {
        setTyp(value);
        return this;
    }

    @Override
    public Karta withNazwaAplikacji(String value) {
        setNazwaAplikacji(value);
        return this;
    }

    @Override
    public Karta withDostawcaAplikacji(String value) {
        setDostawcaAplikacji(value);
        return this;
    }

    @Override
    public Karta withWersjaAplikacji(String value) {
        setWersjaAplikacji(value);
        return this;
    }

    @Override
    public Karta withMetryczka(Metryczka value) {
        setMetryczka(value);
        return this;
    }
}
