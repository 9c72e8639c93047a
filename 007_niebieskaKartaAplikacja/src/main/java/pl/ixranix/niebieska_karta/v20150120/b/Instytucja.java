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

    public Instytucja withNazwa(String value) {
        setNazwa(value);
        return this;
    }

    public String getAdres() {
        return adres;
    }

    public void setAdres(String value) {
        this.adres = value;
    }

    public Instytucja withAdres(String value) {
        setAdres(value);
        return this;
    }

    public String getTelefon() {
        return telefon;
    }

    public void setTelefon(String value) {
        this.telefon = value;
    }

    public Instytucja withTelefon(String value) {
        setTelefon(value);
        return this;
    }
}
