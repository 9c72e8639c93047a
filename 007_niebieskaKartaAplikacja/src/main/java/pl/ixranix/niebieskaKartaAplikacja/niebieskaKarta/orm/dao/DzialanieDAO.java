/*
 * Data access for Dzialanie records keyed by Long, adding a lookup of the records whose
 * procedure's injured person has a given id.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import java.util.List;

import javax.validation.constraints.NotNull;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.dzialanie.Dzialanie;

public interface DzialanieDAO extends GenericDAO<Dzialanie, Long> {
	
	List<Dzialanie> znajdzPoOsobie(@NotNull Long idOsoby);

}
