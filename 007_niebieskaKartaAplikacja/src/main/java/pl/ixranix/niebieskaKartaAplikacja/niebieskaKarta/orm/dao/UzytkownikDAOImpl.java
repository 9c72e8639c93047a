/*
 * Treats the Uzytkownik table as holding at most one row.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import javax.persistence.NoResultException;

import org.springframework.stereotype.Repository;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.uzytkownik.Uzytkownik;

@Repository
public class UzytkownikDAOImpl extends GenericDAOImpl<Uzytkownik, Integer> implements UzytkownikDAO {

    public UzytkownikDAOImpl() {
        super(Uzytkownik.class);
    }

    @Override
    public Uzytkownik get() {
        try {
            // The query has no filter. An empty table yields null through the catch below, and two
            // or more rows make getSingleResult throw NonUniqueResultException, which is not
            // caught here.
            return getEntityManager().createQuery("FROM Uzytkownik", Uzytkownik.class).getSingleResult();
        } catch (NoResultException e) {
            return null;
        }

    }

}
