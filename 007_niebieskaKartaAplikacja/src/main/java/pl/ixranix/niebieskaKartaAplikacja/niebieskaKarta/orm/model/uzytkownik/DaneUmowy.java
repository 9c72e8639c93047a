/*
 * Embeddable value holding one number string, stored as a column of whichever entity embeds it.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.uzytkownik;

import java.io.Serializable;

import javax.persistence.Embeddable;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

@Data
@Embeddable
public class DaneUmowy implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A null value passes the length check.
     */
    @Length(max = 50) private String numer;
}
