/*
 * Generic data access for Instytucja entities keyed by Integer, adding no queries.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja.Instytucja;

public interface InstytucjaDAO extends GenericDAO<Instytucja, Integer> {

}
