/*
 * Spring repository for Korespondencja built on the generic base, adding one query by person.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import java.util.List;

import javax.validation.constraints.NotNull;

import org.springframework.stereotype.Repository;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.korespondencja.Korespondencja;

@Repository
public class KorespondencjaDAOImpl extends GenericDAOImpl<Korespondencja, Integer> implements KorespondencjaDAO {

	public KorespondencjaDAOImpl() {
		super(Korespondencja.class);
	}

    @Override
    public List<Korespondencja> znajdzPoOsobie(@NotNull Long idOsoby) {
        // Returns every Korespondencja whose osoba_id equals the given id, or an empty list when
        // none match.
        return getEntityManager()
                .createQuery("from Korespondencja where osoba_id = :idOsoby", Korespondencja.class)
                .setParameter("idOsoby", idOsoby)
                .getResultList();
    }
	
}
