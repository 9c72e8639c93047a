package pl.ixranix.niebieska_karta.v20150120.c;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Karta C, sekcja 4: ustalenia z rozmowy z osobą dotkniętą przemocą.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sekcja4C", propOrder = {"ustalenia"})
public class Sekcja4 {

    protected String ustalenia;

    public String getUstalenia() {
        return ustalenia;
    }

    public void setUstalenia(String value) {
        this.ustalenia = value;
    }
}
