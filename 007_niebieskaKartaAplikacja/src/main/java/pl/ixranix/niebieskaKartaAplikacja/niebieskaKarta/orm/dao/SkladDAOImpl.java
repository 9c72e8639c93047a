/*
 * Spring repository for Sklad that relies only on the generic base. It is registered under the
 * explicit bean name skladDAO.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import org.springframework.stereotype.Repository;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Sklad;

@Repository("skladDAO")
public class SkladDAOImpl extends GenericDAOImpl<Sklad, Long> implements SkladDAO {

    public SkladDAOImpl() {
        super(Sklad.class);
    }
}
