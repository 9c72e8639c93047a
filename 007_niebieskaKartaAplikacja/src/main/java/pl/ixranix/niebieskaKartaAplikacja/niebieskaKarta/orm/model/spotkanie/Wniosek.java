/*
 * Maps an application record with a sequence-generated id, a submission date, a place capped at 80
 * characters and a free-text problem description stored as a large object. The record holds no
 * links to other entities. equals, hashCode and toString cover all four fields, so the full
 * description takes part in every comparison, hash and printed string.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.spotkanie;

import java.io.Serializable;
import java.time.LocalDate;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;

import org.hibernate.validator.constraints.Length;

@Entity
public class Wniosek implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Takes ids from the sequence GEN_WNIOSEK one value per insert, because allocationSize is 1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_WNIOSEK")
	@SequenceGenerator(name = "GEN_WNIOSEK", sequenceName = "GEN_WNIOSEK", allocationSize = 1)
	private Long id;

	private LocalDate dataZlozenia;

	/**
	 * Bean Validation rejects strings longer than 80 characters when validation runs. null passes,
	 * since Length treats null as valid.
	 */
	@Length(max = 80)
	private String miejsceZlozenia;

	/**
	 * Lob maps the String to a large character object column rather than an ordinary string
	 * column.
	 */
	@Lob
	private String opisProblemu;

	public Long getId() {
		return id;
	}

	public LocalDate getDataZlozenia() {
		return dataZlozenia;
	}

	public String getMiejsceZlozenia() {
		return miejsceZlozenia;
	}

	public String getOpisProblemu() {
		return opisProblemu;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setDataZlozenia(LocalDate dataZlozenia) {
		this.dataZlozenia = dataZlozenia;
	}

	public void setMiejsceZlozenia(String miejsceZlozenia) {
		this.miejsceZlozenia = miejsceZlozenia;
	}

	public void setOpisProblemu(String opisProblemu) {
		this.opisProblemu = opisProblemu;
	}

	/**
	 * Equal only when id, date, place and description all match, with null equal only to null. The
	 * description is compared in full.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof Wniosek)) return false;
		final Wniosek other = (Wniosek) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$id = this.getId();
		final Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		final Object this$dataZlozenia = this.getDataZlozenia();
		final Object other$dataZlozenia = other.getDataZlozenia();
		if (this$dataZlozenia == null ? other$dataZlozenia != null : !this$dataZlozenia.equals(other$dataZlozenia))
			return false;
		final Object this$miejsceZlozenia = this.getMiejsceZlozenia();
		final Object other$miejsceZlozenia = other.getMiejsceZlozenia();
		if (this$miejsceZlozenia == null ? other$miejsceZlozenia != null : !this$miejsceZlozenia.equals(other$miejsceZlozenia))
			return false;
		final Object this$opisProblemu = this.getOpisProblemu();
		final Object other$opisProblemu = other.getOpisProblemu();
		if (this$opisProblemu == null ? other$opisProblemu != null : !this$opisProblemu.equals(other$opisProblemu))
			return false;
		return true;
	}

	/**
	 * Checked from the other object's side in equals, so a subclass can refuse equality in both
	 * directions.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof Wniosek;
	}

	/**
	 * Folds the four fields in order as result * 59 + h, using 0 for null. With every field null,
	 * the result is 59^4 = 12117361.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $id = this.getId();
		result = result * PRIME + ($id == null ? 0 : $id.hashCode());
		final Object $dataZlozenia = this.getDataZlozenia();
		result = result * PRIME + ($dataZlozenia == null ? 0 : $dataZlozenia.hashCode());
		final Object $miejsceZlozenia = this.getMiejsceZlozenia();
		result = result * PRIME + ($miejsceZlozenia == null ? 0 : $miejsceZlozenia.hashCode());
		final Object $opisProblemu = this.getOpisProblemu();
		result = result * PRIME + ($opisProblemu == null ? 0 : $opisProblemu.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "Wniosek(id=" + this.getId() + ", dataZlozenia=" + this.getDataZlozenia() + ", miejsceZlozenia=" + this.getMiejsceZlozenia() + ", opisProblemu=" + this.getOpisProblemu() + ")";
	}
}
