/*
 * One version entry from the change log, with its change list.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.narzedzia;

import java.util.List;

import lombok.Data;

@Data
public class Wersja {
	
	private String opis;

	private List<Zmiana> zmiany;
	
}
