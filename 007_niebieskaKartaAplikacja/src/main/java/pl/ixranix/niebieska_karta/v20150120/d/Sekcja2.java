package pl.ixranix.niebieska_karta.v20150120.d;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Karta D, sekcja 2: ustalenia z rozmowy z osobą stosującą przemoc.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sekcja2D", propOrder = {"ustalenia"})
public class Sekcja2 {

    protected String ustalenia;

    public String getUstalenia() {
        return ustalenia;
    }

    public void setUstalenia(String value) {
        this.ustalenia = value;
    }
}
