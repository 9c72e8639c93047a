/*
 * Declares data access for institution compositions (SkladInstytucji), keyed by Long, adding
 * nothing to the generic operations.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja.SkladInstytucji;

public interface SkladInstytucjiDAO
        extends GenericDAO<SkladInstytucji, Long> {
}
