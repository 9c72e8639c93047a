/*
 * Authorities a user can hold, usable directly by Spring Security as GrantedAuthority values.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.uprawnienia;

import org.springframework.security.core.GrantedAuthority;

public enum Rola implements GrantedAuthority {
    ROLA_ADMINISTRATOR,
    ROLA_PRACOWNIK,   
    ROLA_KSIEGOWA,
    
    ODCZYT_KARTY_A,
    ODCZYT_KARTY_B,
    ODCZYT_KARTY_C,
    ODCZYT_KARTY_D,
    
    ZAPIS_KARTY_A,
    ZAPIS_KARTY_B,
    ZAPIS_KARTY_C,
    ZAPIS_KARTY_D,

    ODCZYT_OSOBY,
    ZAPIS_OSOBY,

    ODCZYT_KAŻDEJ_KARTY,

    ODCZYT_DANE_UZYTKOWNIKA,
    ZAPIS_DANE_UZYTKOWNIKA;

    
    /**
     * The authority string is the constant name; for example, ZAPIS_OSOBY yields "ZAPIS_OSOBY".
     */
    public String getAuthority() {
        return name();
    }

}
