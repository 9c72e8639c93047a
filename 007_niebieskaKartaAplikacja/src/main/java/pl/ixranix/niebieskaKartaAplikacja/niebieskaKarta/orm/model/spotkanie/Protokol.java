/*
 * Maps a meeting protocol that shares its primary key with one Spotkanie and records a date plus
 * the employees and guests listed in it. The id comes from Hibernate's foreign generator reading
 * the spotkanie property, so spotkanie must be set before the protocol is persisted. This class
 * owns the one-to-one link, since Spotkanie maps its protokol field with mappedBy spotkanie.
 * equals, hashCode and toString all reach into spotkanie. The cycle ends there because Spotkanie
 * reduces protokol to a presence check in each of them.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.spotkanie;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;

@Entity
@Table(name = "SpotkanieProtokol")
public class Protokol implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Copies the id of the associated Spotkanie, so the protocol of meeting 7 is stored with id 7,
	 * and the two rows can be matched by key alone.
	 */
	@Id
	@GenericGenerator(
			name = "GEN_PROTOKOL",
			strategy = "foreign",
			parameters = @org.hibernate.annotations.Parameter(name = "property", value = "spotkanie"))
	@GeneratedValue(generator = "GEN_PROTOKOL")
	private Long id;

	private LocalDate data;

	/**
	 * Owning side: the join column is written from this field. Setting only Spotkanie.protokol
	 * therefore does not link the rows in the database.
	 */
	@OneToOne
	private Spotkanie spotkanie;

	/**
	 * Both lists start empty, so a new protocol's getters return a usable list. The setters store
	 * whatever reference is passed, including null, and the getters hand out that same list for
	 * callers to modify.
	 */
	@ManyToMany
	private List<Pracownik> pracownicy = Lists.newArrayList();

	@ManyToMany
	private List<Osoba> goscie = Lists.newArrayList();

	public Long getId() {
		return id;
	}

	public LocalDate getData() {
		return data;
	}

	public Spotkanie getSpotkanie() {
		return spotkanie;
	}

	public List<Pracownik> getPracownicy() {
		return pracownicy;
	}

	public List<Osoba> getGoscie() {
		return goscie;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setData(LocalDate data) {
		this.data = data;
	}

	public void setSpotkanie(Spotkanie spotkanie) {
		this.spotkanie = spotkanie;
	}

	public void setPracownicy(List<Pracownik> pracownicy) {
		this.pracownicy = pracownicy;
	}

	public void setGoscie(List<Osoba> goscie) {
		this.goscie = goscie;
	}

	/**
	 * Compares all five fields with null equal only to null. spotkanie goes through
	 * Spotkanie.equals, which checks this protocol only for presence, so the mutual reference does
	 * not recurse. The lists compare element by element in order, so the same people listed in
	 * another order make two protocols unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof Protokol)) return false;
		final Protokol other = (Protokol) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$id = this.getId();
		final Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		final Object this$data = this.getData();
		final Object other$data = other.getData();
		if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
		final Object this$spotkanie = this.getSpotkanie();
		final Object other$spotkanie = other.getSpotkanie();
		if (this$spotkanie == null ? other$spotkanie != null : !this$spotkanie.equals(other$spotkanie)) return false;
		final Object this$pracownicy = this.getPracownicy();
		final Object other$pracownicy = other.getPracownicy();
		if (this$pracownicy == null ? other$pracownicy != null : !this$pracownicy.equals(other$pracownicy))
			return false;
		final Object this$goscie = this.getGoscie();
		final Object other$goscie = other.getGoscie();
		if (this$goscie == null ? other$goscie != null : !this$goscie.equals(other$goscie)) return false;
		return true;
	}

	/**
	 * Checked from the other object's side in equals, so a subclass can refuse equality with a
	 * plain Protokol in both directions.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof Protokol;
	}

	/**
	 * Folds the five fields in equals order as result * 59 + h, using 0 for null. Spotkanie's hash
	 * counts this protocol only as 0 or 1, which keeps the computation finite. The hash moves
	 * whenever a list's contents change.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $id = this.getId();
		result = result * PRIME + ($id == null ? 0 : $id.hashCode());
		final Object $data = this.getData();
		result = result * PRIME + ($data == null ? 0 : $data.hashCode());
		final Object $spotkanie = this.getSpotkanie();
		result = result * PRIME + ($spotkanie == null ? 0 : $spotkanie.hashCode());
		final Object $pracownicy = this.getPracownicy();
		result = result * PRIME + ($pracownicy == null ? 0 : $pracownicy.hashCode());
		final Object $goscie = this.getGoscie();
		result = result * PRIME + ($goscie == null ? 0 : $goscie.hashCode());
		return result;
	}

	/**
	 * Prints spotkanie in full. Spotkanie.toString prints protokol only as true or false, so the
	 * output does not loop back here.
	 */
	@Override
	public String toString() {
		return "Protokol(id=" + this.getId() + ", data=" + this.getData() + ", spotkanie=" + this.getSpotkanie() + ", pracownicy=" + this.getPracownicy() + ", goscie=" + this.getGoscie() + ")";
	}
}
