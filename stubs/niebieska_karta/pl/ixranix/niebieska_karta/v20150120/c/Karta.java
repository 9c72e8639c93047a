// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.v20150120.c;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Formularz C Niebieskiej Karty (element główny kartaC).
 */
@XmlRootElement(name = "kartaC")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kartaC")
public class Karta extends pl.ixranix.niebieska_karta.v20150120.Karta<Karta> {

    protected Sekcja2 sekcja2;

    public Sekcja2 getSekcja2() {
        return sekcja2;
    }

    public void setSekcja2(Sekcja2 value) {
        this.sekcja2 = value;
    }

    public Karta withSekcja2(Sekcja2 value) {
        setSekcja2(value);
        return this;
    }

    protected Sekcja3 sekcja3;

    public Sekcja3 getSekcja3() {
        return sekcja3;
    }

    public void setSekcja3(Sekcja3 value) {
        this.sekcja3 = value;
    }
}
