package pl.ixranix.niebieska_karta.v20150120.a;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Karta A, sekcja 4: formy przemocy.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sekcja4A", propOrder = {"przemocFizyczna", "przemocPsychiczna", "przemocSeksualna", "przemocEkonomiczna", "zaniedbanie", "inne"})
public class Sekcja4 {

    protected boolean przemocFizyczna;
    protected boolean przemocPsychiczna;
    protected boolean przemocSeksualna;
    protected boolean przemocEkonomiczna;
    protected boolean zaniedbanie;
    protected String inne;

    public boolean isPrzemocFizyczna() {
        return przemocFizyczna;
    }

    public void setPrzemocFizyczna(boolean value) {
        this.przemocFizyczna = value;
    }

    public boolean isPrzemocPsychiczna() {
        return przemocPsychiczna;
    }

    public void setPrzemocPsychiczna(boolean value) {
        this.przemocPsychiczna = value;
    }

    public boolean isPrzemocSeksualna() {
        return przemocSeksualna;
    }

    public void setPrzemocSeksualna(boolean value) {
        this.przemocSeksualna = value;
    }

    public boolean isPrzemocEkonomiczna() {
        return przemocEkonomiczna;
    }

    public void setPrzemocEkonomiczna(boolean value) {
        this.przemocEkonomiczna = value;
    }

    public boolean isZaniedbanie() {
        return zaniedbanie;
    }

    public void setZaniedbanie(boolean value) {
        this.zaniedbanie = value;
    }

    public String getInne() {
        return inne;
    }

    public void setInne(String value) {
        this.inne = value;
    }
}
