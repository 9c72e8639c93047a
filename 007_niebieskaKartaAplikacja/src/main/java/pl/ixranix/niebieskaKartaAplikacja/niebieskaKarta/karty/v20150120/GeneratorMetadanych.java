/*
 * Builds the card's metadata element: creation and receipt dates are both today, the person
 * filling in the card is the employee from the parameters, and the locality comes from the address
 * of the user returned by the DAO.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120;

import java.time.LocalDate;

import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.UzytkownikDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.adres.Adres;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Imiona;
import pl.ixranix.niebieska_karta.typydanych.v1.Osoba;
import pl.ixranix.niebieska_karta.v20150120.Metryczka;

/**
 * Generator elementu metryczka.
 */
@Component
public class GeneratorMetadanych {

    @Autowired
    private UzytkownikDAO uzytkownikDAO;

    public Metryczka metryczka(@NotNull ParametryGenerowania parametry) {
        // A single date read feeds both dates, so they always match.
        LocalDate _dzis = LocalDate.now();
        // The locality comes from the user record, not the parameters, and a null address gives an
        // empty string rather than null.
        Adres _a = uzytkownikDAO.get().getAdres();
        Imiona _i = parametry.getPracownik().getImiona();
        return new Metryczka()
                .withDataUtworzenia(_dzis)
                .withDataWpłynięcia(_dzis)
                .withOsobaWypełniająca(new Osoba()
                        .withImię(_i.getImie1())
                        .withNazwisko(_i.getNazwisko())
                )
                .withMiejscowość(_a != null ? _a.getMiejscowosc() : "");
    }

}
