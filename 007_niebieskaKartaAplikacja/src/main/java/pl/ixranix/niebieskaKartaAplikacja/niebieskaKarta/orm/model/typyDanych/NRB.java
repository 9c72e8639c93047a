/*
 * Embeddable 26-digit number stored as digits only and printed in dash-separated groups when it
 * has exactly 26 digits.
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
public class NRB implements Serializable {

	private static final long serialVersionUID = 1L;

	@Length(max = 26)
	private String numer = "";

	public void setNumer(String numer) {
		this.numer = numer.replaceAll("\\D", "");
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(numer);
		if (numer.length() == 26) {
			// Inserts at 22 down to 2 run right to left so earlier positions do not shift, giving
			// a group of 2 then six groups of 4, e.g. "12-3456-7890-1234-5678-9012-3456".
			for (int i = 22; i >= 2; i -= 4) {
				sb.insert(i, "-");
			}
		}
		return sb.toString();
	}
}
