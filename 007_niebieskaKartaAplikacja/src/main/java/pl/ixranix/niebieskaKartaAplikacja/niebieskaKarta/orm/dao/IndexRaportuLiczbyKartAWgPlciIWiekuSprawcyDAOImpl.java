/*
 * Repository bean for the perpetrator report's index rows, keyed by Long; every query and write
 * comes from GenericDAOImpl.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import org.springframework.stereotype.Repository;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.raporty.IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy;

@Repository
public class IndexRaportuLiczbyKartAWgPlciIWiekuSprawcyDAOImpl
        extends GenericDAOImpl<IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy, Long>
        implements IndexRaportuLiczbyKartAWgPlciIWiekuSprawcyDAO {

    public IndexRaportuLiczbyKartAWgPlciIWiekuSprawcyDAOImpl() {
        // The entity class drives find and the select-all criteria query.
        super(IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy.class);
    }
}
