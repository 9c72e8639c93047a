/*
 * Spring repository for Zespol with no queries of its own. The constructor binds the generic base
 * to the entity class.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import org.springframework.stereotype.Repository;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;

@Repository
public class ZespolDAOImpl extends GenericDAOImpl<Zespol, Long> implements ZespolDAO {

    public ZespolDAOImpl() {
        super(Zespol.class);
    }
}
