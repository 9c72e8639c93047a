/*
 * Maps a stored record that holds one Karta's plec, dataUrodzenia and sumaKontrolna, keyed by that
 * Karta's own id. The id is not drawn from any sequence: Hibernate's foreign generator copies it
 * from the karta association when the row is first persisted, so karta must be set before saving.
 * All state is plain fields with getters and setters. equals, hashCode and toString read every
 * field through the getters, so a subclass that overrides a getter changes all three at once.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.raporty;

import java.time.LocalDate;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;

import org.hibernate.annotations.GenericGenerator;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Plec;

@Entity
public class IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy {

	/**
	 * The foreign strategy reads the property named karta and reuses the identifier of the
	 * associated entity. A record for the Karta with id 42 is stored with id 42. With karta null,
	 * the generator has no id to copy from.
	 */
	@Id
	@GenericGenerator(
			name = "GEN_IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy",
			strategy = "foreign",
			parameters = @org.hibernate.annotations.Parameter(name = "property", value = "karta"))
	@GeneratedValue(generator = "GEN_IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy")
	private Long id;
	private Plec plec;
	private LocalDate dataUrodzenia;
	/**
	 * Stored exactly as set; nothing in this class computes, checks or updates it when the other
	 * fields change.
	 */
	private Long sumaKontrolna;

	/**
	 * This is the owning side of the one-to-one, so this row carries the join column to Karta.
	 * Through the generator above, its key also equals Karta's key.
	 */
	@OneToOne
	private Karta karta;

	public Long getId() {
		return id;
	}

	public Plec getPlec() {
		return plec;
	}

	public LocalDate getDataUrodzenia() {
		return dataUrodzenia;
	}

	public Long getSumaKontrolna() {
		return sumaKontrolna;
	}

	public Karta getKarta() {
		return karta;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setPlec(Plec plec) {
		this.plec = plec;
	}

	public void setDataUrodzenia(LocalDate dataUrodzenia) {
		this.dataUrodzenia = dataUrodzenia;
	}

	public void setSumaKontrolna(Long sumaKontrolna) {
		this.sumaKontrolna = sumaKontrolna;
	}

	public void setKarta(Karta karta) {
		this.karta = karta;
	}

	/**
	 * Two records are equal only when all five fields match, with null equal only to null. karta
	 * is compared through Karta.equals, and the check stops at the first field that differs.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy)) return false;
		final IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy other = (IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$id = this.getId();
		final Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		final Object this$plec = this.getPlec();
		final Object other$plec = other.getPlec();
		if (this$plec == null ? other$plec != null : !this$plec.equals(other$plec)) return false;
		final Object this$dataUrodzenia = this.getDataUrodzenia();
		final Object other$dataUrodzenia = other.getDataUrodzenia();
		if (this$dataUrodzenia == null ? other$dataUrodzenia != null : !this$dataUrodzenia.equals(other$dataUrodzenia))
			return false;
		final Object this$sumaKontrolna = this.getSumaKontrolna();
		final Object other$sumaKontrolna = other.getSumaKontrolna();
		if (this$sumaKontrolna == null ? other$sumaKontrolna != null : !this$sumaKontrolna.equals(other$sumaKontrolna))
			return false;
		final Object this$karta = this.getKarta();
		final Object other$karta = other.getKarta();
		if (this$karta == null ? other$karta != null : !this$karta.equals(other$karta)) return false;
		return true;
	}

	/**
	 * Lets a subclass refuse equality with this class. equals asks the other object as well as
	 * checking its own type, so a.equals(b) and b.equals(a) give the same answer.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy;
	}

	/**
	 * Folds each field's hash in declaration order as result * 59 + h, using 0 for null. With
	 * every field null, the result is 59^5 = 714924299. Fields that match under equals give
	 * matching hashes.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $id = this.getId();
		result = result * PRIME + ($id == null ? 0 : $id.hashCode());
		final Object $plec = this.getPlec();
		result = result * PRIME + ($plec == null ? 0 : $plec.hashCode());
		final Object $dataUrodzenia = this.getDataUrodzenia();
		result = result * PRIME + ($dataUrodzenia == null ? 0 : $dataUrodzenia.hashCode());
		final Object $sumaKontrolna = this.getSumaKontrolna();
		result = result * PRIME + ($sumaKontrolna == null ? 0 : $sumaKontrolna.hashCode());
		final Object $karta = this.getKarta();
		result = result * PRIME + ($karta == null ? 0 : $karta.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy(id=" + this.getId() + ", plec=" + this.getPlec() + ", dataUrodzenia=" + this.getDataUrodzenia() + ", sumaKontrolna=" + this.getSumaKontrolna() + ", karta=" + this.getKarta() + ")";
	}
}
