/*
 * Identity document held as an embeddable value, so its number, series, PESEL and type become
 * columns of the owning entity's table; Lombok generates accessors, equals and hashCode over all
 * four fields.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * Modeluje dokument tożsamościowy.
 */
@Data
@Embeddable
public class Dokument implements Serializable{
	
	private static final long	serialVersionUID	= 1L;

	/**
	 * Persisted by constant name, so renaming a constant breaks stored rows, while reordering does
	 * not.
	 */
	public enum Typ {
		DOWOD_OSOBISTY("Dowód osobisty"),
		KARTA_POBYTU("Karta pobytu"),
		PASZPORT("Paszport");
		
		/**
		 * Display text only; the label is never stored.
		 */
		private String label;

		Typ(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	/**
	 * Numer dokumentu.
	 */
	@Length(max=50)
	private String numer;

	/**
	 * Seria dokumentu.
	 */
	@Length(max=50)
	private String seria;

	/**
	 * Numer pesel.
	 */
	@Length(max=13)
	private String pesel;
	
	/**
	 * Typ dokumentu.
	 */
	@Enumerated(EnumType.STRING)
	private Typ typ;
}
