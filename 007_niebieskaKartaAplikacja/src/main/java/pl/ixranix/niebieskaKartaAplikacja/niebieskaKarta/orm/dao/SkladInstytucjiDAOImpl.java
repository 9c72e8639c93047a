/*
 * Spring repository for SkladInstytucji with no queries of its own. It only binds the generic base
 * to the entity class through the constructor.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import org.springframework.stereotype.Repository;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja.SkladInstytucji;

@Repository
public class SkladInstytucjiDAOImpl
        extends GenericDAOImpl<SkladInstytucji, Long>
        implements SkladInstytucjiDAO {

    public SkladInstytucjiDAOImpl() {
        super(SkladInstytucji.class);
    }
}
