package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.raporty.IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy;

/**
 * Index rows of the perpetrator report, keyed by the id of their card A.
 */
public interface IndexRaportuLiczbyKartAWgPlciIWiekuSprawcyDAO
        extends GenericDAO<IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy, Long> {
}
