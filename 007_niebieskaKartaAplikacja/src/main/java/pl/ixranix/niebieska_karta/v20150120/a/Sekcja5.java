package pl.ixranix.niebieska_karta.v20150120.a;

import java.time.LocalDate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Karta A, sekcja 5: opis sytuacji.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sekcja5A", propOrder = {"dataZdarzenia", "opis"})
public class Sekcja5 {

    protected LocalDate dataZdarzenia;
    protected String opis;

    public LocalDate getDataZdarzenia() {
        return dataZdarzenia;
    }

    public void setDataZdarzenia(LocalDate value) {
        this.dataZdarzenia = value;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String value) {
        this.opis = value;
    }
}
