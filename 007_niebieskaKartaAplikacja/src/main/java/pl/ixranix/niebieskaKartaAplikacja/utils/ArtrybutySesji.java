package pl.ixranix.niebieskaKartaAplikacja.utils;

/**
 * Klasa zawiera wszystkie komtanty, które powinny zawierać dane atrybuty sesji
 */
public final class ArtrybutySesji {

    /**
     * Session attribute key; the constant value equals its name.
     */
    public static final String Z_I = "Z_I";
    
    private ArtrybutySesji() {
    }
}
