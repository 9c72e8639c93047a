/*
 * Types of action taken, such as notifying the police or giving social or medical help, each with
 * a Polish display label.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych;

public enum TypDzialania {
	POW_POL("powiadomienie Policji"),
	POM_SOC("udzielenie pomocy socjalnej"),
	POM_MED("udzielenie pomocy medycznej"),
	UM_W_PLAC("zapewnienie jej miejsca w placówce całodobowej"),
	INNE("inne");

	private String label;
	
	private TypDzialania(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
