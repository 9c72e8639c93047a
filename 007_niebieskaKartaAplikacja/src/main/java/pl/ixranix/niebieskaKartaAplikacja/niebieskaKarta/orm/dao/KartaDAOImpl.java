/*
 * Implements the Karta lookups as JPQL queries on the entity manager taken from the generic base.
 * List queries return empty lists when nothing matches. The count and aggressor queries each read
 * one scalar with getSingleResult.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import com.google.common.collect.FluentIterable;

import java.time.LocalDate;
import java.util.List;

import javax.persistence.Query;
import javax.validation.constraints.NotNull;

import org.springframework.stereotype.Repository;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta;

@Repository
public class KartaDAOImpl extends GenericDAOImpl<Karta, Long> implements KartaDAO {

    public KartaDAOImpl() {
        super(Karta.class);
    }

    @Override
    public List<Karta> znajdz(@NotNull Long idOsoby) {
        return getEntityManager()
                .createQuery("from Karta where pokrzywdzona.id = :idOsoby", Karta.class)
                .setParameter("idOsoby", idOsoby)
                .getResultList();
    }
    
    /**
     * Matches only type A cards whose fill date equals the server's current date, taken from
     * LocalDate.now() at call time.
     */
    @Override
    public List<Karta> znajdzDoPowoloaniaZespolu() {
    	String hql = "SELECT karta "
                + "FROM Karta karta " 
                + "WHERE karta.dataWypelnienia = :data "
    			+ "AND karta.typ = :typ ";
        return getEntityManager()
                .createQuery(hql, Karta.class)
                .setParameter("data", LocalDate.now())
                .setParameter("typ", Karta.Typ.A)
                .getResultList();
    }
    
    @Override
    public List<Karta> znajdzDlaProcedury(@NotNull Long idProcedury) {
    	return getEntityManager()
                .createQuery("from Karta where procedura.id = :idProcedury", Karta.class)
                .setParameter("idProcedury", idProcedury)
                .getResultList();
    }
    
    /**
     * Sorts the procedure's type A cards by fill date ascending and returns the first, or null
     * when the procedure has none.
     */
    @Override
    public Karta znajdzPierwsząKartęA(@NotNull Procedura procedura) {
    	String hql = "SELECT karta "
                + "FROM Karta karta " 
                + "WHERE karta.procedura = :procedura "
    			+ "AND karta.typ = :typ "
                + "ORDER BY karta.dataWypelnienia ASC ";
        List<Karta> karty = getEntityManager()
                .createQuery(hql, Karta.class)
                .setParameter("procedura", procedura)
                .setParameter("typ", Karta.Typ.A)
                .getResultList();
        return FluentIterable.from(karty).first().orNull();
    }
    
    @Override
    public Long znajdzLiczbeKartDlaProcedury(@NotNull Long idProcedury) {
        // COUNT always yields one row, so getSingleResult returns 0 rather than throwing when the
        // procedure has no cards.
        Query q = getEntityManager().createQuery("SELECT COUNT(k) FROM Karta k where k.procedura.id = :idProcedury");
        q.setParameter("idProcedury", idProcedury);
    	Long wynik = (Long) q.getSingleResult();
		return wynik;
    }
    
    @Override
    public Long znajdzAgresoraDlaOsoby(@NotNull Long idOsoby) {
        // Compares typ with the literal 'A' and skips cards that have no aggressor.
        Query q = getEntityManager().createQuery("SELECT k.agresor.id FROM Karta k where k.typ = 'A' and k.agresor.id is not null and k.pokrzywdzona.id = :idOsoby");
        q.setParameter("idOsoby", idOsoby);
        q.setFirstResult(0);
        // Limits the result to one row, so several matching cards don't make getSingleResult
        // throw; with no match it still throws NoResultException. Without ORDER BY, which matching
        // card supplies the id is not fixed.
        q.setMaxResults(1);
    	Long wynik = (Long) q.getSingleResult();
		return wynik;
    }
    
}
