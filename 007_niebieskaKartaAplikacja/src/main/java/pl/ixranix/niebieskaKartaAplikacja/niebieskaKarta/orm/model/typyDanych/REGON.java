/*
 * Embeddable number of up to 14 digits; the setter keeps only digits, and toString returns them
 * unformatted.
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
public class REGON implements Serializable {

	private static final long serialVersionUID = 1L;

	@Length(max = 14)
	private String numer = "";

	/**
	 * The all-args constructor bypasses this setter, so non-digits given there stay stored.
	 */
	public void setNumer(String numer) {
		this.numer = numer.replaceAll("\\D", "");
	}

	@Override
	public String toString() {
		return numer;
	}
}
