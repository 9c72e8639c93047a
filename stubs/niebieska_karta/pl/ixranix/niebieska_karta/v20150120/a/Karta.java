// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.v20150120.a;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Formularz A Niebieskiej Karty (element główny kartaA).
 */
@XmlRootElement(name = "kartaA")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kartaA")
public class Karta extends pl.ixranix.niebieska_karta.v20150120.Karta<Karta> {

    protected Sekcja1 sekcja1;

    public Sekcja1 getSekcja1() {
        return sekcja1;
    }

    public void setSekcja1(Sekcja1 value) {
        this.sekcja1 = value;
    }

    public Karta withSekcja1(Sekcja1 value) {
        setSekcja1(value);
        return this;
    }

    protected Sekcja3 sekcja3;

    public Sekcja3 getSekcja3() {
        return sekcja3;
    }

    public void setSekcja3(Sekcja3 value) {
        this.sekcja3 = value;
    }

    protected Sekcja17 sekcja17 = new Sekcja17();

    public Sekcja17 getSekcja17() {
        return sekcja17;
    }

    /**
     * Sekcja 17: skład rodziny.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "sekcja17A")
    public static class Sekcja17 {

        protected List<OsobaWRodzinie> rodzina;

        public List<OsobaWRodzinie> getRodzina() {
            if (rodzina == null) {
                rodzina = new ArrayList<>();
            }
            return rodzina;
        }
    }
}
