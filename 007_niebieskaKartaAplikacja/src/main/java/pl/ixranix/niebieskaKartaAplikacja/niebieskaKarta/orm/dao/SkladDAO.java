/*
 * Declares data access for Sklad compositions, keyed by Long, with only the generic operations.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Sklad;

public interface SkladDAO extends GenericDAO<Sklad, Long> {
}
