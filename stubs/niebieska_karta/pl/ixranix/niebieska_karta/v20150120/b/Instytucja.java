// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.v20150120.b;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Karta B, krok 2: lokalna placówka udzielająca pomocy.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "instytucja", propOrder = {"nazwa"})
public class Instytucja {

    protected String nazwa;

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String value) {
        this.nazwa = value;
    }
}
