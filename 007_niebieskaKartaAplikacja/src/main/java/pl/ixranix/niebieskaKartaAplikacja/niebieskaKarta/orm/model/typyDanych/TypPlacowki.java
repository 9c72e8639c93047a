/*
 * Types of facility, such as support centres, crisis intervention centres or hospitals, with
 * labels in Polish locative form.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych;

public enum TypPlacowki {
	SPEC_OS_WSP("specjalistycznych ośrodku wsparcia dla ofiar przemocy w rodzinie"),
	OS_WSP("ośrodku wsparcia"),
	OS_INT_KRYZ("ośrodku interwencji kryzysowej"),
	DOM_MATEK("domu dla matek z małoletnimi dziećmi i kobiet w ciąży"),
	SZPITAL("szpitalu"),
	INNE("innych");

	private String label;
	
	private TypPlacowki(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

}
