/*
 * JPA-backed Dzialanie repository; the generic base receives the entity class and supplies the
 * entity manager.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import java.util.List;

import javax.validation.constraints.NotNull;

import org.springframework.stereotype.Repository;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.dzialanie.Dzialanie;

@Repository
public class DzialanieDAOImpl extends GenericDAOImpl<Dzialanie, Long> implements DzialanieDAO {

    public DzialanieDAOImpl() {
        super(Dzialanie.class);
    }
    
    @Override
    public List<Dzialanie> znajdzPoOsobie(@NotNull Long idOsoby) {
        // Navigates from procedura to pokrzywdzona, so only actions whose procedure has an injured
        // person with this id match; no match gives an empty list.
        return getEntityManager()
        		.createQuery("from niebieska_karta.Dzialanie d where d.procedura.pokrzywdzona.id = :idOsoby", Dzialanie.class)
        		.setParameter("idOsoby", idOsoby)
        		.getResultList();
    }

}
