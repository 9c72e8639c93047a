/*
 * Declares generic persistence operations over an entity type T identified by ID, with no
 * implementation given here.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic;

import java.util.List;

public interface GenericDAO<T, ID> {
	void zapisz(T obiekt);
	
	void usun(T obiekt);
	
	void usunPoId(ID id);
	
	void odswiez(T obiekt);
	
	void odlacz(T obiekt);
	
	T znajdzPoId(ID id);
	
	List<T> znajdzWszystko();
	
	void zapiszLubUaktualnij(T obiekt);
}
