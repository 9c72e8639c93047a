/*
 * Implements the meeting lookup as a single JPQL query on top of the generic base for Spotkanie.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import java.util.List;

import javax.validation.constraints.NotNull;

import org.springframework.stereotype.Repository;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.spotkanie.Spotkanie;

@Repository
public class SpotkanieDAOImpl extends GenericDAOImpl<Spotkanie, Integer> implements SpotkanieDAO {

    public SpotkanieDAOImpl() {
        super(Spotkanie.class);
    }

    @Override
    public List<Spotkanie> znajdzPoOsobie(@NotNull Osoba osoba) {
        // The inner join over goscie drops meetings that have no guests. A meeting is kept only
        // when one of its guests equals the given person, and no match gives an empty list.
        return getEntityManager()
                .createQuery("select s from Spotkanie s join s.goscie as gosc where gosc = :osoba",
                        Spotkanie.class).setParameter("osoba", osoba).getResultList();
    }
}
