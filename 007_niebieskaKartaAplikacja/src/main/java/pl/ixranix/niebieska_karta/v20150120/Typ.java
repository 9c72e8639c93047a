package pl.ixranix.niebieska_karta.v20150120;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Typ formularza karty.
 */
@XmlType(name = "typ")
@XmlEnum
public enum Typ {
    A, B, C, D
}
