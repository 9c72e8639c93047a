/*
 * Data-access contract for Osoba entities keyed by Integer, adding an exact-surname lookup to the
 * generic operations.
 */
package pl.ixranix.niebieskaKartaAplikacja.pomost.orm.dao;

import java.util.List;

import pl.ixranix.niebieskaKartaAplikacja.pomost.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.pomost.orm.model.Osoba;

public interface OsobaDAO extends GenericDAO<Osoba, Integer> {
	List<Osoba> znajdzPoNazwisku(String nazwisko);
}
