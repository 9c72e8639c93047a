/*
 * Declares data access for Uzytkownik, keyed by Integer, with get() fetching the single stored
 * user without any criterion.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.uzytkownik.Uzytkownik;

public interface UzytkownikDAO extends GenericDAO<Uzytkownik, Integer> {

    public Uzytkownik get();
}
