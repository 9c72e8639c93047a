/*
 * Declares data access for teams (Zespol), keyed by Long, with only the generic operations.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;

public interface ZespolDAO extends GenericDAO<Zespol, Long> {
}
