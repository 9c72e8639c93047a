/*
 * Spring repository for GrupaUprawnien that only passes the entity class to the generic base,
 * which supplies its operations.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import org.springframework.stereotype.Repository;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.uprawnienia.GrupaUprawnien;

@Repository
public class GrupaUprawnienDAOImpl extends GenericDAOImpl<GrupaUprawnien, Integer> implements GrupaUprawnienDAO {

	public GrupaUprawnienDAOImpl() {
		super(GrupaUprawnien.class);
	}

}
