/*
 * Lists the deployment channels the application can run on, each paired with the text name used to
 * look it up.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.licencja;

public enum KanalImplementacji {

	BETA("beta"),
	DEMO("demo"),
	DEV("dev"),
	STABLE("stable"),
	TMP("tmp");

	private String nazwa;

	private KanalImplementacji(String nazwa) {
		this.nazwa = nazwa;
	}

	/**
	 * Compares names with exact, case-sensitive equals and returns null when no channel matches.
	 */
	public static KanalImplementacji byNazwa(String nazwa) {
		for (KanalImplementacji k : KanalImplementacji.values())
			if (k.getNazwa().equals(nazwa))
				return k;
		return null;
	}

	public String getNazwa() {
		return nazwa;
	}

}
