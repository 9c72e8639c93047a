/*
 * Embeddable identifier of at most 11 characters, which the setter keeps to digits only.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych;

import java.io.Serializable;

import javax.persistence.Embeddable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.validator.constraints.Length;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Embeddable
public class PESEL implements Serializable {

    private static final long serialVersionUID = 1L;

    @Length(max = 11)
    private String numer = "";

    public void setNumer(String numer) {
        this.numer = numer.replaceAll("\\D", "");
    }
}
