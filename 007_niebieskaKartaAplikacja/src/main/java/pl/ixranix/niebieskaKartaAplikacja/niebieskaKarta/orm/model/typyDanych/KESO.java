/*
 * Embeddable number that keeps only digits: the setter strips every non-digit, and toString
 * returns the stored digits unchanged.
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
public class KESO implements Serializable {

	private static final long serialVersionUID = 1L;

	@Length(max = 30)
	private String numer = "";

	public void setNumer(String numer) {
		// Lombok's all-args constructor assigns the field directly, so only this setter filters; a
		// null argument throws NullPointerException.
		this.numer = numer.replaceAll("\\D", "");
	}

	@Override
	public String toString() {
		return numer;
	}
}
