// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.v20150120.a;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import pl.ixranix.niebieska_karta.v20150120.d.Sekcja1;

/**
 * Karta A, sekcja 3: osoba, co do której istnieje podejrzenie, że stosuje przemoc w rodzinie.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sekcja3A", propOrder = {"osobaStosujePrzemoc"})
public class Sekcja3 {

    protected Sekcja1.OsobaStosujePrzemoc osobaStosujePrzemoc;

    public Sekcja1.OsobaStosujePrzemoc getOsobaStosujePrzemoc() {
        return osobaStosujePrzemoc;
    }

    public void setOsobaStosujePrzemoc(Sekcja1.OsobaStosujePrzemoc value) {
        this.osobaStosujePrzemoc = value;
    }
}
