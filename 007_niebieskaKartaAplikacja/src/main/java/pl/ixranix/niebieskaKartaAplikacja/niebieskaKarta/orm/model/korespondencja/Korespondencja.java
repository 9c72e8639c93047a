package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.korespondencja;

import java.io.Serializable;
import java.time.LocalDate;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;

import lombok.Data;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;

/**
 * Modeluje korespondencję.
 */
@Data
@Entity
public class Korespondencja implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Stored by constant name, so renaming a constant orphans existing rows; labels and order can
	 * change freely.
	 */
	public enum Typ {
		PRZYCH("korespondencja przychodząca"),
		WYCH("korespondencja wychodząca");
		
		private String label;

		Typ(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}
	
	/**
	 * allocationSize=1 takes one sequence value per insert; raising it needs the database sequence
	 * increment to match.
	 */
	@Id
	@SequenceGenerator(name="GEN_KORESPONDENCJA",sequenceName="GEN_KORESPONDENCJA",allocationSize=1)
	@GeneratedValue(generator="GEN_KORESPONDENCJA")
	private Long id;

	/**
	 * Data wpłynięcia lub wysłania korespondencji.
	 */
	private LocalDate data;

	/**
	 * Data doręczenia/odbioru korespondencji.
	 */
	private LocalDate dataDoreczenia;

	/**
	 * Osoba czy instytucja z której przychodzi korespondencja
	 */
	private String nadawca;
	
	/**
	 * Instytucja do której wysłano korespondencję.
	 */
	private String odbiorca;
	
	/**
	 * Krótki opis, czego dotyczy korespondencja.
	 */
	private String tresc;
	
	/**
	 * Dodatkowa uwagi dotyczące korespondencji, które warto zaznaczyć.
	 * Na przykład, z którym musi koniecznie zapoznać się dana osoba.
	 */
	private String uwagi;

	/**
	 * Typ korespondencji - przychodząca czy wychodząca.
	 */
	@Enumerated(EnumType.STRING)
	private Typ typ;

	/**
	 * Osoba, do której podpięto korespondencję.
	 */
	@ManyToOne(optional = false)
	private Osoba osoba;

	/**
	 * Procedura, do której podpięto korespondencję.
	 */
	@ManyToOne(optional = false)
	private Procedura procedura;

	/**
	 * Pracownik, który wysłał/odebrał korespondencję.
	 */
	@ManyToOne(optional = false)
	private Pracownik pracownik;
	
	/**
	 * Zwraca opis przydatny do wpisywania w metrykę (tworzenie nowego dokumentu).
	 * 
	 * @return opis korespondencji
	 */
	public String getOpisDoMetryki() {
		// Throws NullPointerException when typ is null, while a null data prints as "null".
		// LocalDate renders in ISO form, so WYCH on 5 March 2020 gives "korespondencja wychodząca
		// z dnia: 2020-03-05".
		return new StringBuilder().append(getTyp().getLabel()).append(" z dnia: ").append(getData()).toString();
	}
}
