// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.v20150120.a;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Karta A, sekcja 17: członek rodziny.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "osobaWRodzinie", propOrder = {"imie", "nazwisko"})
public class OsobaWRodzinie {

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
}
