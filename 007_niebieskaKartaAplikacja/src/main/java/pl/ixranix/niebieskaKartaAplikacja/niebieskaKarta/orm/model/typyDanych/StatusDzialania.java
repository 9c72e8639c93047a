/*
 * States an action can be in, such as planned, taken, done, interrupted or postponed, each with a
 * Polish display label.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych;

public enum StatusDzialania {
	PLANOWANIE("planowane"),
	PODJECIE("podjęte"),
	ZAKONCZENIE_POW("wykonane"),
	PRZERWANE("przerwane"),
	PONOWIENIE("ponowione"),
	ZANIECHANE("zaniechane"),
	ODROCZONE("odroczone"),
	INNE("inne");

	private String label;
	
	private StatusDzialania(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
