/*
 * Holds one form-content object per card type A–D for version V_20150120, with Lombok-generated
 * accessors and equality.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta;

import lombok.Data;

@Data
public class Karty20150120 {

    private pl.ixranix.niebieska_karta.v20150120.a.Karta kartaA;
    private pl.ixranix.niebieska_karta.v20150120.b.Karta kartaB;
    private pl.ixranix.niebieska_karta.v20150120.c.Karta kartaC;
    private pl.ixranix.niebieska_karta.v20150120.d.Karta kartaD;
}
