/*
 * Embeddable person name made of a surname and up to two given names, each length-checked by bean
 * validation and printed with the given names first.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych;

import com.google.common.base.Joiner;

import java.io.Serializable;

import javax.persistence.Embeddable;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * nazwisko, imie1, imie2
 */
@Data
@Embeddable
public class Imiona implements Serializable {

	private static final long serialVersionUID = 1L;

	@Length(min = 3, max = 35, message = "{nazwisko.length}")
	private String nazwisko;
	@Length(min = 3, max = 20, message = "{imie.length}")
	private String imie1;
	@Length(max = 20, message = "{imie.length}")
	private String imie2;

	@Override
	public String toString() {
		// Null parts are dropped, so a missing second name gives "A C"; an empty string is not
		// dropped and leaves a double space.
		return Joiner.on(" ").skipNulls().join(imie1, imie2, nazwisko);
	}
}
