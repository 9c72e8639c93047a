/*
 * Generic data access for Metryka entities with Long ids, adding no queries of its own.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.metryka.Metryka;

public interface MetrykaDAO extends GenericDAO<Metryka, Long> {

}
