/*
 * Embeddable ten-digit number stored as digits only and shown with dashes once it is complete.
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
public class NIP implements Serializable {

	private static final long serialVersionUID = 1L;

	@Length(max = 10)
	private String numer = "";

	public void setNumer(String numer) {
		this.numer = numer.replaceAll("\\D", "");
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(numer);
		// Any other length, including partial input, is returned without dashes.
		if (numer.length() == 10) {
			// Inserting from the right keeps the lower indices valid: "1234567890" becomes
			// "123-45-67-890" after inserts at 7, 5 and 3.
			for (int i = 7; i >= 3; i -= 2) {
				sb.insert(i, "-");
			}
		}
		return sb.toString();
	}
}
