/*
 * Spring repository bean pomostOsobaDAO that answers the surname lookup with a JPQL query and
 * inherits the generic operations.
 */
package pl.ixranix.niebieskaKartaAplikacja.pomost.orm.dao;

import java.util.List;

import org.springframework.stereotype.Repository;

import pl.ixranix.niebieskaKartaAplikacja.pomost.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.pomost.orm.model.Osoba;

@Repository("pomostOsobaDAO")
public class OsobaDAOImpl extends GenericDAOImpl<Osoba, Integer> implements OsobaDAO {

	public OsobaDAOImpl() {
		super(Osoba.class);
	}

	@Override
	public List<Osoba> znajdzPoNazwisku(String nazwisko) {
		// The query refers to the entity by its @Entity name pomost.Osoba, the bound surname must
		// match exactly, and no match gives an empty list.
		String sql = "SELECT osoba FROM pomost.Osoba osoba WHERE osoba.nazwisko = :nazwisko ";
		return getEntityManager().createQuery(sql, Osoba.class).setParameter("nazwisko", nazwisko).getResultList();
	}

}
