/*
 * Spring repository for Metryka that only passes the entity class to the generic base, which
 * supplies its operations.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import org.springframework.stereotype.Repository;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.metryka.Metryka;

@Repository
public class MetrykaDAOImpl extends GenericDAOImpl<Metryka, Long> implements MetrykaDAO {

	public MetrykaDAOImpl() {
		super(Metryka.class);
	}

}
