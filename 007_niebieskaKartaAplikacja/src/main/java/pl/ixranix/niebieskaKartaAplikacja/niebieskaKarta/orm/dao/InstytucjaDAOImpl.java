/*
 * Spring repository for Instytucja that only hands the entity class to the generic base, which
 * supplies its operations.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import org.springframework.stereotype.Repository;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja.Instytucja;

@Repository
public class InstytucjaDAOImpl extends GenericDAOImpl<Instytucja, Integer> implements InstytucjaDAO {

	public InstytucjaDAOImpl() {
		super(Instytucja.class);
	}

}
