/*
 * Maps message kinds to the flash attribute keys that views read, for example the information kind
 * to "note".
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery;

public enum FlashAttribute {
	Sukces("success"),
	Ostrzeżenie("warning"),
	Informacja("note"),
	Błąd("error");

	private String value;

	private FlashAttribute(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
