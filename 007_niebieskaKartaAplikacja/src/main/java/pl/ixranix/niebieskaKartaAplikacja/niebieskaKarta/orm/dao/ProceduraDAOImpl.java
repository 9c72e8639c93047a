/*
 * Runs JPQL queries on Procedura through the EntityManager, and each returns a list that is empty
 * when nothing matches. Open versus closed depends only on whether dataZakonczenia is null, so
 * toczone and zakonczone split every procedure between them with no overlap.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import java.util.List;

import javax.validation.constraints.NotNull;

import org.springframework.stereotype.Repository;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;

@Repository
public class ProceduraDAOImpl extends GenericDAOImpl<Procedura, Long> implements ProceduraDAO {

    public ProceduraDAOImpl() {
        super(Procedura.class);
    }

    @Override
    public List<Procedura> znajdz(@NotNull Osoba osoba) {
        // Uses the short HQL form with no SELECT clause and compares the pokrzywdzona association
        // with the given entity, so procedures are matched by that person's identity.
        return getEntityManager()
                .createQuery("from Procedura where pokrzywdzona = :osoba", Procedura.class)
                .setParameter("osoba", osoba).getResultList();
    }

    @Override
    public List<Procedura> toczone() {
        // A procedure with no end date counts as ongoing.
        final String hql
                = "SELECT procedura FROM Procedura procedura "
                + "WHERE procedura.dataZakonczenia IS NULL ";
        return getEntityManager().createQuery(hql, Procedura.class).getResultList();
    }

    @Override
    public List<Procedura> zakonczone() {
        final String hql
                = "SELECT procedura FROM Procedura procedura "
                + "WHERE procedura.dataZakonczenia IS NOT NULL ";
        return getEntityManager().createQuery(hql, Procedura.class).getResultList();
    }

    @Override
    public List<Procedura> bezKoordynatora() {
        final String hql
                = "SELECT procedura FROM Procedura procedura "
                + "WHERE procedura.koordynator IS NULL ";
        return getEntityManager().createQuery(hql, Procedura.class).getResultList();
    }

    @Override
    public List<Procedura> najnowszeNieZakończoneDesc(Osoba osoba) {
        // Keeps the person's open procedures and sorts them by dataRozpoczecia descending, so
        // element 0 is the one started most recently. Example: starts on D1 and then D2 give [D2,
        // D1].
        final String hql
                = "SELECT procedura FROM Procedura procedura "
                + "WHERE procedura.dataZakonczenia IS NULL "
                + "AND procedura.pokrzywdzona = :osoba "
                + "ORDER BY procedura.dataRozpoczecia DESC ";
        return getEntityManager()
                .createQuery(hql, Procedura.class)
                .setParameter("osoba", osoba)
                .getResultList();
    }
}
