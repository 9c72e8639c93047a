package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.criteria.CriteriaQuery;

import org.springframework.transaction.annotation.Transactional;

/**
 * JPA implementation of GenericDAO on the Niebieska Karta unit. Writes run in their own
 * transaction, because controllers call them directly.
 */
public abstract class GenericDAOImpl<T, ID> implements GenericDAO<T, ID> {

	@PersistenceContext(unitName = "TTNiebieskaKartaPU")
	private EntityManager entityManager;

	private final Class<T> klasa;

	public GenericDAOImpl(Class<T> klasa) {
		this.klasa = klasa;
	}

	protected EntityManager getEntityManager() {
		return entityManager;
	}

	/**
	 * A new object (no id yet) is inserted and gets its id; one with an id is merged, so a detached
	 * or form-bound object updates its row.
	 */
	@Override
	@Transactional
	public void zapisz(T obiekt) {
		// Reads the id from the object itself. Null means it was never saved.
		Object id = entityManager.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(obiekt);
		if (id == null) {
			entityManager.persist(obiekt);
		} else {
			entityManager.merge(obiekt);
		}
	}

	@Override
	@Transactional
	public void usun(T obiekt) {
		// remove accepts only a managed instance. A detached one is merged first, and merge
		// returns the managed copy.
		entityManager.remove(entityManager.contains(obiekt) ? obiekt : entityManager.merge(obiekt));
	}

	@Override
	@Transactional
	public void usunPoId(ID id) {
		// An id with no row is ignored, not an error.
		T obiekt = entityManager.find(klasa, id);
		if (obiekt != null) {
			entityManager.remove(obiekt);
		}
	}

	@Override
	public void odswiez(T obiekt) {
		// Overwrites the object's fields with the database row. The object must be managed.
		entityManager.refresh(obiekt);
	}

	@Override
	public void odlacz(T obiekt) {
		entityManager.detach(obiekt);
	}

	@Override
	public T znajdzPoId(ID id) {
		return entityManager.find(klasa, id);
	}

	@Override
	public List<T> znajdzWszystko() {
		// Selects every row of the entity, with no ordering.
		CriteriaQuery<T> zapytanie = entityManager.getCriteriaBuilder().createQuery(klasa);
		zapytanie.select(zapytanie.from(klasa));
		return entityManager.createQuery(zapytanie).getResultList();
	}

	@Override
	@Transactional
	public void zapiszLubUaktualnij(T obiekt) {
		// Always merges. The passed object stays detached, and the changes go to the managed copy.
		entityManager.merge(obiekt);
	}
}
