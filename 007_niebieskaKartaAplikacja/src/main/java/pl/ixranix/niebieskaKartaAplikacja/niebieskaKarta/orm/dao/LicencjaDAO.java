/*
 * Reads and writes the signed license properties; both operations may throw any exception.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import pl.ixranix.aktywacje2_core.SignedProperties;

public interface LicencjaDAO {

	SignedProperties wczytaj() throws Exception;
	
	void zapisz(SignedProperties properties) throws Exception;
	
}
