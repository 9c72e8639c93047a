/*
 * Reads entities of one class from the TTPomostPU persistence unit: one by id, or all of them
 * through a criteria query. It has no write methods.
 */
package pl.ixranix.niebieskaKartaAplikacja.pomost.orm.dao.generic;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.criteria.CriteriaQuery;

/**
 * Read-only JPA implementation of GenericDAO on the Pomost unit.
 */
public abstract class GenericDAOImpl<T, ID> implements GenericDAO<T, ID> {

	@PersistenceContext(unitName = "TTPomostPU")
	private EntityManager entityManager;

	/**
	 * Set by the subclass constructor; every lookup targets this entity class.
	 */
	private final Class<T> klasa;

	public GenericDAOImpl(Class<T> klasa) {
		this.klasa = klasa;
	}

	protected EntityManager getEntityManager() {
		return entityManager;
	}

	@Override
	public T znajdzPoId(ID id) {
		// Returns null when no row has that id.
		return entityManager.find(klasa, id);
	}

	@Override
	public List<T> znajdzWszystko() {
		CriteriaQuery<T> zapytanie = entityManager.getCriteriaBuilder().createQuery(klasa);
		// No condition or ordering, so every row comes back in the database's order.
		zapytanie.select(zapytanie.from(klasa));
		return entityManager.createQuery(zapytanie).getResultList();
	}
}
