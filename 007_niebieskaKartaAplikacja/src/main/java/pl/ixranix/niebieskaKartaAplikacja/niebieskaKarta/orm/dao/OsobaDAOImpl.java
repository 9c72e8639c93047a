/*
 * JPQL implementations of the Osoba lookups, run on the entity manager from the generic base.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import java.util.List;

import javax.persistence.Query;
import javax.validation.constraints.NotNull;

import org.springframework.stereotype.Repository;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;

@Repository
public class OsobaDAOImpl extends GenericDAOImpl<Osoba, Long> implements OsobaDAO {

	public OsobaDAOImpl() {
		super(Osoba.class);
	}

	@Override
	public List<Osoba> znajdzPoTypie(@NotNull Osoba.Typ typ) {
		return getEntityManager().createQuery("from niebieska_karta.Osoba where typ = :typ", Osoba.class).setParameter("typ", typ).getResultList();
	}
	
	@Override
	public Long sprawdzImportOsoby(@NotNull Integer idPomost) {		
		// Counts matching persons rather than loading them. A result above 0 means a person with
		// this idPomost already exists, and COUNT returns 0 instead of throwing when none does.
		Query q = getEntityManager().createQuery("SELECT COUNT(o) FROM niebieska_karta.Osoba o WHERE o.idPomost = :idPomost");
		q.setParameter("idPomost", idPomost);
		Long wynik = (Long) q.getSingleResult();
		return wynik;
	}

}
