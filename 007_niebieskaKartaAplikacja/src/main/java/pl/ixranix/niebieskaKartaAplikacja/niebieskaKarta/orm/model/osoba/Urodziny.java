/*
 * Embeddable with the birth date and a birth place of up to 80 characters, plus an age computed on
 * demand.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import javax.persistence.Embeddable;
import javax.persistence.Transient;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

@Embeddable
@Data
public class Urodziny implements Serializable {
    private static final long serialVersionUID = 1L;

    private LocalDate data;
    @Length(max = 80)
    private String miejsce;

    @Transient
    private Integer wiek;

    /**
     * Counts whole years from the birth date to today, so a birthday not yet reached this year
     * does not count; gives null when no date is set.
     */
    public Long getWiek() {
        Long i = null;
        if (getData() != null) {
            i = ChronoUnit.YEARS.between(getData(), LocalDate.now());
        }
        return i;
    }
}
