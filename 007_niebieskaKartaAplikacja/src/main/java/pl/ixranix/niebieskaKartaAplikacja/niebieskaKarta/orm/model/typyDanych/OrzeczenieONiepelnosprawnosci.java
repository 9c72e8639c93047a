/*
 * Kinds of disability ruling, each carrying a Polish display label returned by getLabel.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych;

public enum OrzeczenieONiepelnosprawnosci {
	
	/**
	 * This label keeps a trailing space, so exact string matches against it must include that
	 * space.
	 */
	O1("orzeczenie o niepełnosprawności "),
	O2("orzeczenie o umiarkowanym stopniu niepełnosprawności"),
	O3("orzeczenie o znacznym stopniu niepełnosprawności"),
	O4("orzeczenie o lekkim stopniu niepełnosprawności");
	
	private String label;
	
	private OrzeczenieONiepelnosprawnosci(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
	
}
