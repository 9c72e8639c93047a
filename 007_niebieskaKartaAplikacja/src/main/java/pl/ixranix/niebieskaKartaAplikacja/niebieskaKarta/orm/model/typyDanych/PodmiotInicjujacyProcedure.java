/*
 * Kinds of body that start the procedure, each with a Polish display label; getLabel returns the
 * text shown for a constant.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych;

public enum PodmiotInicjujacyProcedure {

    JOPS("Jednostka organizacyjne pomocy społecznej"),
    GKRPA("Gminna Komisja Rozwiązywania Problemów Alkoholowych"),
    POLICJA("Policja"),
    OSWIATA("Jednostra oświatowa"),
    OCHR_ZDR("Jednostra ochrony zdrowia");

    private String label;

    private PodmiotInicjujacyProcedure(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
