/*
 * Embeddable number holding digits only; the setter removes non-digits, and toString prints the
 * stored value unchanged.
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
public class NTS implements Serializable {

	private static final long serialVersionUID = 1L;

	@Length(max = 30)
	private String numer = "";

	public void setNumer(String numer) {
		// Values passed through the all-args constructor skip this filtering; a null argument
		// throws NullPointerException.
		this.numer = numer.replaceAll("\\D", "");
	}

	@Override
	public String toString() {
		return numer;
	}
}
