/*
 * Embeddable phone entry: a number of up to 30 characters, not filtered to digits like the number
 * types, plus notes stored as a large-object column.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.Lob;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

@Data
@Embeddable
public class Telefon implements Serializable {

	private static final long serialVersionUID = 1L;

	@Length(max = 30)
	private String numer;
	@Lob
	private String uwagi;
}
