/*
 * Embeddable postal address whose fields are stored as columns of the owning entity. Hibernate
 * Validator checks the length limits, and the Wojewodztwo enum is stored by its name rather than
 * its ordinal. toStrings turns the street, number, postcode and town into two display lines, and
 * getDaneAdresowe returns the same array under a getter-style name.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.adres;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.validator.constraints.Length;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Wojewodztwo;

@Embeddable
@EqualsAndHashCode
@ToString
public class Adres implements Serializable {
	private static final long serialVersionUID = 1L;
	@Length(max = 50) @Getter @Setter
	private String kraj;
	@Getter @Length(max = 6) @Setter
	private String kodPocztowy;
	@Getter @Length(max = 80) @Setter
	private String powiat;
	@Getter @Length(max = 80) @Setter
	private String miejscowosc;
	@Getter @Length(max = 80) @Setter
	private String ulica;
	@Getter @Length(max = 10) @Setter
	private String nrDomu;
	@Getter @Length(max = 10) @Setter
	private String nrLokalu;
	@Getter @Setter @Enumerated(EnumType.STRING)
	private Wojewodztwo wojewodztwo;
	
	/**
	 * Empty strings become null first so that skipNulls drops them. kraj, powiat and wojewodztwo
	 * are not used. Example: ulica "Polna", nrDomu "5", nrLokalu "3", kodPocztowy "00-001" and
	 * miejscowosc "Wies" give ["Polna 5 m. 3", "00-001 Wies"]. With every field blank the result
	 * is two empty strings.
	 */
	public String[] toStrings() {
		String kodPocztowy = Strings.emptyToNull(getKodPocztowy());
		String miejscowosc = Strings.emptyToNull(getMiejscowosc());
		String ulica = Strings.emptyToNull(getUlica());
		String nrDomu = Strings.emptyToNull(getNrDomu());
		String nrLokalu = Strings.emptyToNull(getNrLokalu());
		Joiner spacjaJoiner = Joiner.on(" ");
		// The "m. " prefix is added only when nrLokalu is present, because concatenating it with
		// null would produce "m. null" instead of a skipped element.
		String wiersz1 = nrLokalu == null ? spacjaJoiner.skipNulls().join(ulica, nrDomu) : spacjaJoiner.skipNulls().join(ulica, nrDomu, "m. " + nrLokalu);
		String wiersz2 = Joiner.on(" ").skipNulls().join(kodPocztowy, miejscowosc);
		return new String[]{wiersz1, wiersz2};
	}
	
	/**
	 * Returns the same array as toStrings; Pracownik.getDaneInstytucji joins it with ", ".
	 */
	public String[] getDaneAdresowe() {
		return toStrings();
	}
	
}
