/*
 * Spring repository for ProtokolKoncowy with no queries of its own. All of its behaviour comes
 * from the generic base, which the constructor binds to the entity class.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import org.springframework.stereotype.Repository;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.protokol.ProtokolKoncowy;

@Repository
public class ProtokolKoncowyDAOImpl
        extends GenericDAOImpl<ProtokolKoncowy, Long>
        implements ProtokolKoncowyDAO {

    public ProtokolKoncowyDAOImpl() {
        super(ProtokolKoncowy.class);
    }
}
