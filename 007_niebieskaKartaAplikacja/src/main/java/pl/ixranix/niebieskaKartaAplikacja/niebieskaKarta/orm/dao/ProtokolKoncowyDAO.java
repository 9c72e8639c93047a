/*
 * Declares data access for final protocols (ProtokolKoncowy), keyed by Long, adding nothing to the
 * generic operations.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.protokol.ProtokolKoncowy;

public interface ProtokolKoncowyDAO
        extends GenericDAO<ProtokolKoncowy, Long> {
}
