// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.typydanych.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Województwo w XML karty; wartość XML jest nazwą województwa.
 */
@XmlType(name = "wojewodztwo")
@XmlEnum
public enum Wojewuf3dztwo {

    @XmlEnumValue("brak danych") BRAK_DANYCH("brak danych"),
    @XmlEnumValue("dolnośląskie") DOLNOSLASKIE("dolnośląskie"),
    @XmlEnumValue("kujawsko-pomorskie") KUJAWSKO_POMORSKIE("kujawsko-pomorskie"),
    @XmlEnumValue("lubelskie") LUBELSKIE("lubelskie"),
    @XmlEnumValue("lubuskie") LUBUSKIE("lubuskie"),
    @XmlEnumValue("łódzkie") LODZKIE("łódzkie"),
    @XmlEnumValue("małopolskie") MALOPOLSKIE("małopolskie"),
    @XmlEnumValue("mazowieckie") MAZOWIECKIE("mazowieckie"),
    @XmlEnumValue("opolskie") OPOLSKIE("opolskie"),
    @XmlEnumValue("podkarpackie") PODKARPACKIE("podkarpackie"),
    @XmlEnumValue("podlaskie") PODLASKIE("podlaskie"),
    @XmlEnumValue("pomorskie") POMORSKIE("pomorskie"),
    @XmlEnumValue("śląskie") SLASKIE("śląskie"),
    @XmlEnumValue("świętokrzyskie") SWIETOKRZYSKIE("świętokrzyskie"),
    @XmlEnumValue("warmińsko-mazurskie") WARMIŃSKO_MAZURSKIE("warmińsko-mazurskie"),
    @XmlEnumValue("wielkopolskie") WIELKOPOLSKIE("wielkopolskie"),
    @XmlEnumValue("zachodniopomorskie") ZACHODNIOPOMORSKIE("zachodniopomorskie");

    private final String value;

    Wojewuf3dztwo(String v) {
        value = v;
    }

    public String value() {
        return value;
    }
}
