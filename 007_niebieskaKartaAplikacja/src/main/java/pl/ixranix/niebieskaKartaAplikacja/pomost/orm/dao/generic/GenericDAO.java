package pl.ixranix.niebieskaKartaAplikacja.pomost.orm.dao.generic;

import java.util.List;

/**
 * T is the entity type and ID the type of its key; OsobaDAO binds them to Osoba and Integer.
 */
public interface GenericDAO<T, ID> {

	/**
	 * Znajduje i zwraca obiekt encji według danego identyfikatora.
	 */
	T znajdzPoId(ID id);

	List<T> znajdzWszystko();

}
