package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych;

import java.io.Serializable;

import javax.persistence.Embeddable;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * Embedded e-mail address, stored in the owner's collection table.
 */
@Data
@Embeddable
public class Email implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null passes. The limit is checked only where the object is validated.
	 */
	@Length(max = 100)
	private String adres;
}
