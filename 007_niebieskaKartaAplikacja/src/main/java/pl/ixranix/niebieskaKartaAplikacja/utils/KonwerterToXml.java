/*
 * Copies an address from the ORM entity into the generated XML Adres type. nrLokalu maps to
 * nrMieszkania, and the voivodeship is translated through Wojewodztwo.wojewodztwoDoXml.
 */
package pl.ixranix.niebieskaKartaAplikacja.utils;

import javax.validation.constraints.NotNull;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Wojewodztwo;
import pl.ixranix.niebieska_karta.typydanych.v1.Adres;

public class KonwerterToXml {
    
    public static Adres konwerujAdres(@NotNull pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.adres.Adres zAdr) {
        Adres naAdr = new Adres();
        naAdr.setKodPocztowy(zAdr.getKodPocztowy());
        naAdr.setMiejscowość(zAdr.getMiejscowosc());
        naAdr.setUlica(zAdr.getUlica());
        naAdr.setNrDomu(zAdr.getNrDomu());
        naAdr.setNrMieszkania(zAdr.getNrLokalu());
        naAdr.setWojewództwo(Wojewodztwo.wojewodztwoDoXml(zAdr.getWojewodztwo()));
        return naAdr;
    }
}
