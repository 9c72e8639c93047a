/*
 * Builds section 1 of card A, which describes the harmed person. It reads the person's name as of
 * the parameters' date and the parents' first names. It then converts the residence and stay
 * addresses valid today into the XML address type and puts everything into one harmed-person
 * element.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.a;

import java.time.LocalDate;

import javax.validation.constraints.NotNull;

import org.springframework.stereotype.Component;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.ParametryGenerowania;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Rodzice;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Imiona;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.adres.AdresySnapshot;
import pl.ixranix.niebieskaKartaAplikacja.utils.KonwerterToXml;
import pl.ixranix.niebieskaKartaAplikacja.utils.Mapy;
import pl.ixranix.niebieska_karta.typydanych.v1.Adres;
import pl.ixranix.niebieska_karta.v20150120.OsobaPokrzywdzona;
import pl.ixranix.niebieska_karta.v20150120.a.Sekcja1;

/**
 * Generator karty A.
 */
@Component
class GeneratorA {

    public Sekcja1 sekcja1(@NotNull ParametryGenerowania parametry) {
        // Names are looked up by the parameters' date, while the addresses below use the current
        // date, so the two can describe different moments.
        Imiona _im = Mapy.floorValue(parametry.getOsoba().getTozsamosc().getImiona(), parametry.getData());
        String imieMatki = null;
        String imieOjca = null;
        // A parent's name stays null when the parents record, that parent, or that parent's first
        // name is missing, and null is then passed to the builder.
        if (parametry.getOsoba().getRodzice() != null) {
            Rodzice _rodz = parametry.getOsoba().getRodzice();
            if (_rodz.getMatka() != null && _rodz.getMatka().getImie1() != null)
                imieMatki = _rodz.getMatka().getImie1();
            if (_rodz.getOjciec() != null && _rodz.getOjciec().getImie1() != null)
                imieOjca = _rodz.getOjciec().getImie1();
        }
        AdresySnapshot _adr = AdresySnapshot
                .of(parametry.getOsoba().getAdresy())
                .at(LocalDate.now());
        // Each address is converted only if both the snapshot and that particular address exist;
        // otherwise its element is left null.
        Adres zamieszkania = null;
        if (_adr != null && _adr.getZamieszkania() != null)
            zamieszkania = KonwerterToXml.konwerujAdres(_adr.getZamieszkania());
        Adres pobytu = null;
        if (_adr != null && _adr.getPobytu() != null)
            pobytu = KonwerterToXml.konwerujAdres(_adr.getPobytu());
        return new Sekcja1()
                .withOsobaPokrzywdzona(new OsobaPokrzywdzona()
                                .withNazwisko(_im.getNazwisko())
                                .withImię(_im.getImie1())
                                .withImięMatki(imieMatki)
                                .withImięOjca(imieOjca)
                                .withMiejsceZamieszkania(zamieszkania)
                                .withAktualnyPobytuStałego(pobytu)
                );
    }

}
