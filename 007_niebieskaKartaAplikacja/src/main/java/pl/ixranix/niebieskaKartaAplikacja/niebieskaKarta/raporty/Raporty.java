/*
 * Holds classpath locations of report design files as constants; the private constructor keeps it
 * from being instantiated.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.raporty;

public final class Raporty {

    private Raporty() {

    }

    public static final String LICZBA_RODZIN_PO_ADRESIE = "pl/ixranix/niebieska_karta/raporty/rodzinyPoAdresie/raport.rptdesign";
    public static final String KWARTALNE_MPIPS = "pl/ixranix/niebieska_karta/raporty/raportyMPIPS/raport.rptdesign";

}
