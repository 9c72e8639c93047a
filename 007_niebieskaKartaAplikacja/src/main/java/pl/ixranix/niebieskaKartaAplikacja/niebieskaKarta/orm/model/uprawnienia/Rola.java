/*
 * Lists the application's authorities for Spring Security; each constant is an authority.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.uprawnienia;

import org.springframework.security.core.GrantedAuthority;

public enum Rola implements GrantedAuthority {
    ROLA_ADMINISTRATOR,
    ROLA_PRACOWNIK,
    ROLA_KSIEGOWA,
    ROLA_PRZEWODNICZACY,
    ODCZYT_KARTY_A,
    ODCZYT_KARTY_B,
    ODCZYT_KARTY_C,
    ODCZYT_KARTY_D,
    ZAPIS_KARTY_A,
    ZAPIS_KARTY_B,
    ZAPIS_KARTY_C,
    ZAPIS_KARTY_D;

    @Override
    public String getAuthority() {
        // The authority string is the constant's name, so renaming a constant changes what
        // authority checks match.
        return this.name();
    }
}
