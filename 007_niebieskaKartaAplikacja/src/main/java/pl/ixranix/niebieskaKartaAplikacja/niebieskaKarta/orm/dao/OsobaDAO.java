/*
 * Data access for Osoba entities keyed by Long, adding a filter by person type and a count of
 * persons carrying a given idPomost.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import java.util.List;

import javax.validation.constraints.NotNull;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;

public interface OsobaDAO extends GenericDAO<Osoba, Long> {

	List<Osoba> znajdzPoTypie(@NotNull Osoba.Typ typ);
	
	Long sprawdzImportOsoby(@NotNull Integer idPomost);
	
}
