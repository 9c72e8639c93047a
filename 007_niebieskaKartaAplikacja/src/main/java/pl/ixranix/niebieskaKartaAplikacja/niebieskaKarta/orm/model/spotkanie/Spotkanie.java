/*
 * Maps a meeting with planned and actual dates, remarks, three enum classifications, an optional
 * protocol, and lists of employees, guests and Procedura cases. Ids come from the database
 * sequence GEN_SPOTKANIE, one value per insert. The protocol side owns the one-to-one link, while
 * this side cascades every operation to the protocol and loads it lazily. equals, hashCode and
 * toString break the cycle with Protokol by looking only at whether a protocol is present. The
 * nested enums pair short stored codes with Polish labels and inflected label forms.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.spotkanie;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;

@Entity
public class Spotkanie implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize 1 makes each insert fetch the next value from the database sequence rather
	 * than from a block reserved in memory, so consecutive saves take consecutive sequence values.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_SPOTKANIE")
	@SequenceGenerator(name = "GEN_SPOTKANIE", sequenceName = "GEN_SPOTKANIE", allocationSize = 1)
	private Long id;

	private LocalDate dataPlanowana;
	private LocalDate dataSpotkania;
	private String uwagi;

	/**
	 * Stored by constant name, such as PL, not by position. Reordering the constants therefore
	 * keeps stored rows readable, but a renamed constant no longer matches rows saved under its
	 * old name. The same holds for typ and typZespolu.
	 */
	@Enumerated(EnumType.STRING)
	private Typ typ;

	@Enumerated(EnumType.STRING)
	private Status status;

	@Enumerated(EnumType.STRING)
	private TypZespolu typZespolu;

	/**
	 * Inverse side: mappedBy spotkanie places the foreign key with Protokol, so
	 * Protokol.setSpotkanie must be called for the link to be saved. Cascade ALL persists, merges
	 * and removes the protocol together with the meeting. LAZY means the protocol may be loaded
	 * only when first read.
	 */
	@OneToOne(mappedBy = "spotkanie", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Protokol protokol;

	/**
	 * The lists start empty. The setters store the passed reference as is, so a caller that keeps
	 * the list can still change the meeting's contents afterwards.
	 */
	@ManyToMany
	private List<Pracownik> pracownicy = Lists.newArrayList();

	@ManyToMany
	private List<Osoba> goscie = Lists.newArrayList();

	/**
	 * One-to-many with neither mappedBy nor a join column, which JPA maps through a join table by
	 * default rather than through a column in Procedura.
	 */
	@OneToMany
	private List<Procedura> sprawy = Lists.newArrayList();


	public Long getId() {
		return id;
	}

	public LocalDate getDataPlanowana() {
		return dataPlanowana;
	}

	public LocalDate getDataSpotkania() {
		return dataSpotkania;
	}

	public String getUwagi() {
		return uwagi;
	}

	public Typ getTyp() {
		return typ;
	}

	public Status getStatus() {
		return status;
	}

	public TypZespolu getTypZespolu() {
		return typZespolu;
	}

	public Protokol getProtokol() {
		return protokol;
	}

	public List<Pracownik> getPracownicy() {
		return pracownicy;
	}

	public List<Osoba> getGoscie() {
		return goscie;
	}

	public List<Procedura> getSprawy() {
		return sprawy;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setDataPlanowana(LocalDate dataPlanowana) {
		this.dataPlanowana = dataPlanowana;
	}

	public void setDataSpotkania(LocalDate dataSpotkania) {
		this.dataSpotkania = dataSpotkania;
	}

	public void setUwagi(String uwagi) {
		this.uwagi = uwagi;
	}

	public void setTyp(Typ typ) {
		this.typ = typ;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public void setTypZespolu(TypZespolu typZespolu) {
		this.typZespolu = typZespolu;
	}

	public void setProtokol(Protokol protokol) {
		this.protokol = protokol;
	}

	public void setPracownicy(List<Pracownik> pracownicy) {
		this.pracownicy = pracownicy;
	}

	public void setGoscie(List<Osoba> goscie) {
		this.goscie = goscie;
	}

	public void setSprawy(List<Procedura> sprawy) {
		this.sprawy = sprawy;
	}

	/**
	 * goscie is left out, though it is printed nowhere either, so meetings differing only in
	 * guests are equal. protokol is compared only by presence, since Protokol.equals compares
	 * spotkanie again.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof Spotkanie)) return false;
		final Spotkanie other = (Spotkanie) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$id = this.getId();
		final Object other$id = other.getId();
		// Fields are compared in declaration order, returning false at the first mismatch, with
		// null equal only to null.
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		final Object this$dataPlanowana = this.getDataPlanowana();
		final Object other$dataPlanowana = other.getDataPlanowana();
		if (this$dataPlanowana == null ? other$dataPlanowana != null : !this$dataPlanowana.equals(other$dataPlanowana))
			return false;
		final Object this$dataSpotkania = this.getDataSpotkania();
		final Object other$dataSpotkania = other.getDataSpotkania();
		if (this$dataSpotkania == null ? other$dataSpotkania != null : !this$dataSpotkania.equals(other$dataSpotkania))
			return false;
		final Object this$uwagi = this.getUwagi();
		final Object other$uwagi = other.getUwagi();
		if (this$uwagi == null ? other$uwagi != null : !this$uwagi.equals(other$uwagi)) return false;
		final Object this$typ = this.getTyp();
		final Object other$typ = other.getTyp();
		if (this$typ == null ? other$typ != null : !this$typ.equals(other$typ)) return false;
		final Object this$status = this.getStatus();
		final Object other$status = other.getStatus();
		if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
		final Object this$typZespolu = this.getTypZespolu();
		final Object other$typZespolu = other.getTypZespolu();
		if (this$typZespolu == null ? other$typZespolu != null : !this$typZespolu.equals(other$typZespolu))
			return false;
		final Object this$protokol = this.getProtokol();
		final Object other$protokol = other.getProtokol();
		// If this meeting has a protocol and the other has none, the test takes the second branch
		// and other$protokol == null is true, so the meetings differ. When both are present they
		// match whatever the protocols contain.
		if (this$protokol == null ? other$protokol != null : other$protokol == null) return false;
		final Object this$pracownicy = this.getPracownicy();
		final Object other$pracownicy = other.getPracownicy();
		if (this$pracownicy == null ? other$pracownicy != null : !this$pracownicy.equals(other$pracownicy))
			return false;
		final Object this$sprawy = this.getSprawy();
		final Object other$sprawy = other.getSprawy();
		// sprawy compares element by element in order, so the same cases listed in another order
		// make two meetings unequal.
		if (this$sprawy == null ? other$sprawy != null : !this$sprawy.equals(other$sprawy)) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof Spotkanie;
	}

	/**
	 * The hash counts only whether protokol is set, since the protocol hash reaches spotkanie
	 * again.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $id = this.getId();
		result = result * PRIME + ($id == null ? 0 : $id.hashCode());
		final Object $dataPlanowana = this.getDataPlanowana();
		result = result * PRIME + ($dataPlanowana == null ? 0 : $dataPlanowana.hashCode());
		final Object $dataSpotkania = this.getDataSpotkania();
		result = result * PRIME + ($dataSpotkania == null ? 0 : $dataSpotkania.hashCode());
		final Object $uwagi = this.getUwagi();
		result = result * PRIME + ($uwagi == null ? 0 : $uwagi.hashCode());
		final Object $typ = this.getTyp();
		result = result * PRIME + ($typ == null ? 0 : $typ.hashCode());
		final Object $status = this.getStatus();
		result = result * PRIME + ($status == null ? 0 : $status.hashCode());
		final Object $typZespolu = this.getTypZespolu();
		result = result * PRIME + ($typZespolu == null ? 0 : $typZespolu.hashCode());
		final Object $protokol = this.getProtokol();
		// Adds 1 when a protocol is set and 0 when it is not. This matches the presence test in
		// equals, so meetings that are equal also hash alike.
		result = result * PRIME + ($protokol == null ? 0 : 1);
		final Object $pracownicy = this.getPracownicy();
		result = result * PRIME + ($pracownicy == null ? 0 : $pracownicy.hashCode());
		final Object $sprawy = this.getSprawy();
		result = result * PRIME + ($sprawy == null ? 0 : $sprawy.hashCode());
		return result;
	}

	/**
	 * Only whether protokol is set is printed, since printing protokol prints its spotkanie
	 * again.
	 */
	@Override
	public String toString() {
		return "Spotkanie(id=" + this.getId() + ", dataPlanowana=" + this.getDataPlanowana() + ", dataSpotkania=" + this.getDataSpotkania() + ", uwagi=" + this.getUwagi() + ", typ=" + this.getTyp() + ", status=" + this.getStatus() + ", typZespolu=" + this.getTypZespolu() + ", protokol=" + (this.getProtokol() != null) + ", pracownicy=" + this.getPracownicy() + ", sprawy=" + this.getSprawy() + ")";
	}

	/**
	 * The two-letter constant name is the value stored in the column. The label carries the full
	 * Polish word.
	 */
	public enum Status {
		PL("planowane"), ZR("zrealizowane"), OD("odwołane"), PR("przeniesione");

		private String label;

		Status(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}

	}

	/**
	 * Each type carries its label and a second, inflected form of the same phrase, for example
	 * posiedzenie and posiedzeniu.
	 */
	public enum Typ {
		POS("posiedzenie", "posiedzeniu"), SRO("spotkanie robocze", "spotkaniu roboczym"), SPP("spotkanie z ofiarą przemocy", "spotkaniu z ofiarą przemocy");

		private String label;
		private String celownik;

		Typ(String label, String celownik) {
			this.label = label;
			this.celownik = celownik;
		}

		public String getLabel() {
			return label;
		}

		public String getCelownik() {
			return celownik;
		}
	}

	/**
	 * Each team kind carries its label and a second, inflected form of the same phrase, for
	 * example grupa robocza and grupy roboczej.
	 */
	public enum TypZespolu {
		ZI("zespół interdyscyplinarny", "zespołu interdyscyplinarnego"), GR("grupa robocza", "grupy roboczej");

		private String label;
		private String dopelniacz;

		TypZespolu(String label, String dopelniacz) {
			this.label = label;
			this.dopelniacz = dopelniacz;
		}

		public String getLabel() {
			return label;
		}

		public String getDopelniacz() {
			return dopelniacz;
		}
	}

}
