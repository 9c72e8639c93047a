package pl.ixranix.niebieska_karta.v20150120.b;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Karta B, krok 2: lokalna placówka udzielająca pomocy.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "instytucja", propOrder = {"nazwa", "adres", "telefon"})
public class Instytucja {

    protected String nazwa;
    protected String adres;
    protected String telefon;

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String value) {
        this.nazwa = value;
    }

    public String getAdres() {
        return adres;
    }

    public void setAdres(String value) {
        this.adres = value;
    }

    public String getTelefon() {
        return telefon;
    }

    public void setTelefon(String value) {
        this.telefon = value;
    }
}
