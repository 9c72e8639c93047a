/*
 * Kinds of disability, each one-letter constant paired with a Polish description that getLabel
 * returns.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych;

public enum RodzajNiepelnosprawnosci {

	U("upośledzenie umysłowe"),
	P("choroby psychiczne"),
	L("zaburzenia głosu, mowy i choroby słuchu"),
	O("choroby narządu wzroku"),
	R("upośledzenie narządu ruchu"),
	E("epilepsja"),
	S("choroby układu oddechowego i krążenia"),
	T("choroby układu pokarmowego"),
	M("choroby układu moczowo-płciowego"),
	N("choroby neurologiczne"),
	/**
	 * Catch-all constant whose long label lists several groups of conditions in one string.
	 */
	I("inne, w tym schorzenia: endokrynologiczne, metaboliczne, zaburzenia enzymatyczne, choroby zakaźne i odzwierzęce, zeszpecenia, choroby układu krwiotwórczego"),
	C("całościowe zaburzenia rozwojowe");

	private String label;

	private RodzajNiepelnosprawnosci(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
	
}
