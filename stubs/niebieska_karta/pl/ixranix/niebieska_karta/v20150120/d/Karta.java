// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.v20150120.d;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Formularz D Niebieskiej Karty (element główny kartaD).
 */
@XmlRootElement(name = "kartaD")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kartaD")
public class Karta extends pl.ixranix.niebieska_karta.v20150120.Karta<Karta> {

    protected Sekcja1 sekcja1;

    public Sekcja1 getSekcja1() {
        return sekcja1;
    }

    public void setSekcja1(Sekcja1 value) {
        this.sekcja1 = value;
    }
}
