/*
 * Data access for Pracownik entities keyed by Long, adding a lookup by login and two lookups that
 * take an employee and return lists of Zespol and Instytucja entities.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import java.util.List;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja.Instytucja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;

public interface PracownikDAO extends GenericDAO<Pracownik, Long> {
	
	Pracownik znajdzPoLoginie(String login);

	List<Zespol> aktualneZespolyPracownika(Pracownik pracownik);

	List<Instytucja> aktualneInstytucjePracownika(Pracownik pracownik);
	
}
