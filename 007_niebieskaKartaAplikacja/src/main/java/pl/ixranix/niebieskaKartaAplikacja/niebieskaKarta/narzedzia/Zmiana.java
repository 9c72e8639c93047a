/*
 * A single change within a version, holding its description text.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.narzedzia;

import lombok.Data;

@Data
public class Zmiana {
	
	private String opis;

}
