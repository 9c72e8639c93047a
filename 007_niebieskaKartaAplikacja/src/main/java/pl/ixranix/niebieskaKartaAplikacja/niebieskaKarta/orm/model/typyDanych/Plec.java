/*
 * Sex of a person as three constants, each mapped to a Polish display label.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych;

public enum Plec {

    K("kobieta"),
    M("mężczyzna"),
    I("inna");

    private String label;

    private Plec(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
