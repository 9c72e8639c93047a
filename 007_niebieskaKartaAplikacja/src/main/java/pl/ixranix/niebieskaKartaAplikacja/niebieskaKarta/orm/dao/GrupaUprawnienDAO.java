/*
 * Generic data access for GrupaUprawnien entities with Integer ids, adding no queries of its own.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.uprawnienia.GrupaUprawnien;

public interface GrupaUprawnienDAO extends GenericDAO<GrupaUprawnien, Integer> {

}
