package pl.ixranix.niebieska_karta.v20150120.a;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Karta A, sekcja 17: członek rodziny.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "osobaWRodzinie", propOrder = {"imie", "nazwisko", "pokrewienstwo"})
public class OsobaWRodzinie {

    protected String imie;
    protected String nazwisko;
    protected String pokrewienstwo;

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

    public String getPokrewieństwo() {
        return pokrewienstwo;
    }

    public void setPokrewieństwo(String value) {
        this.pokrewienstwo = value;
    }
}
