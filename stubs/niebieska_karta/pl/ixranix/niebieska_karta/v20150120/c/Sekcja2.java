// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.v20150120.c;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import pl.ixranix.niebieska_karta.v20150120.OsobaPokrzywdzona;

/**
 * Karta C, sekcja 2: osoba, co do której istnieje podejrzenie, że jest dotknięta przemocą w rodzinie.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sekcja2C", propOrder = {"osobaPokrzywdzona"})
public class Sekcja2 {

    protected OsobaPokrzywdzona osobaPokrzywdzona;

    public OsobaPokrzywdzona getOsobaPokrzywdzona() {
        return osobaPokrzywdzona;
    }

    public void setOsobaPokrzywdzona(OsobaPokrzywdzona value) {
        this.osobaPokrzywdzona = value;
    }

    public Sekcja2 withOsobaPokrzywdzona(OsobaPokrzywdzona value) {
        setOsobaPokrzywdzona(value);
        return this;
    }
}
