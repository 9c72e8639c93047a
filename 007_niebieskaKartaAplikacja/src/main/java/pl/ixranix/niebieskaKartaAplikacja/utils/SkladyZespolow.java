/*
 * Builds Sklad (team composition) records dated today. dodajPracownikaDoSkladu reads the team's
 * composition as of today through ZespolSnapshot. If that composition is undated or from another
 * day, it returns a new Sklad with the old members plus the employee. If it is already dated
 * today, it adds the employee to it and returns it. New Sklad objects are only built here, not
 * persisted.
 */
package pl.ixranix.niebieskaKartaAplikacja.utils;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Sklad;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.zespol.ZespolSnapshot;

public class SkladyZespolow {

    public static Sklad dodajPracownikaDoSkladu(Zespol zespol, Pracownik pracownik) {
        LocalDate now = LocalDate.now();
        ZespolSnapshot zespolSnapshit = ZespolSnapshot.of(zespol).at(now);
        // Example: yesterday's composition {A, B}; adding C yields a new Sklad {A, B, C} dated
        // today.
        if (zespolSnapshit.getSklad().getData() == null || !LocalDate.now().isEqual(zespolSnapshit.getSklad().getData())) {
            Sklad sklad = new Sklad();
            // The members are copied so the earlier composition's set is left unchanged; an
            // employee already present adds no duplicate.
            Set<Pracownik> pracownicy = new HashSet<>(zespolSnapshit.getSklad().getCzlonkowie());
            pracownicy.add(pracownik);
            sklad.setZespol(zespol);
            sklad.setCzlonkowie(pracownicy);
            sklad.setData(now);
            return sklad;
        } else {
            // Today's composition gains the employee in place, so several additions on one day
            // share one Sklad.
            zespolSnapshit.getSklad().getCzlonkowie().add(pracownik);
            return zespolSnapshit.getSklad();
        }
    }

    /**
     * The given set is passed straight to setCzlonkowie, dated today.
     */
    public static Sklad stworzNowySklad(Set<Pracownik> pracownicy, Zespol zespol) {
            Sklad sklad = new Sklad();
            sklad.setCzlonkowie(pracownicy);
            sklad.setData(LocalDate.now());
            sklad.setZespol(zespol);
            return sklad;
    }
}
