/*
 * JPA entity for rows of the OSOBA table, holding a person's names, parents' names, PESEL, birth
 * and death dates, code columns, document data, address and phone. Lombok's @Data supplies
 * accessors, equals, hashCode and toString. Two hand-written getters derive a LocalDate of birth
 * and a one-line identifying label from these fields. JPQL must use the entity name pomost.Osoba,
 * not the class name.
 */
package pl.ixranix.niebieskaKartaAplikacja.pomost.orm.model;

import com.google.common.base.Joiner;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

@Entity(name = "pomost.Osoba")
@Table(name = "OSOBA")
@Data
public class Osoba implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID_OSOBY")
	private Integer idTTPomoc;

	@Length(max = 16, message = "{imie.length}")
	@Column(name = "IMIE", length = 16, nullable = true)
	private String imie;

	@Length(max = 16, message = "{imie.length}")
	@Column(name = "IMIE2", length = 16, nullable = true)
	private String drugieImie;

	@Length(max = 30, message = "{nazwisko.length}")
	@Column(name = "NAZWISKO", length = 30, nullable = true)
	private String nazwisko;

	@Length(max = 16, message = "{imie.length}")
	@Column(name = "IMIE_OJCA", length = 30, nullable = true)
	private String imieOjca;

	@Length(max = 16, message = "{imie.length}")
	@Column(name = "IMIE_MATKI", length = 30, nullable = true)
	private String imieMatki;

	@Length(max = 13, message = "{pesel.length}")
	@Column(name = "PESEL", length = 13, nullable = true)
	private String pesel;

	@Column(name = "DATA_UR")
	private Date dataUr;

	@Column(name = "DATA_ZGONU")
	private Date dataZgonu;

	@Column(name = "KOD_OBYWATELSTWA")
	private String kodObywatelstwa;

	@Column(name = "KOD_STANU_CYWILNEGO")
	private String kodStanuCywilnego;

	@Column(name = "KOD_ROLI_W_RODZINE")
	private String kodRoliWRodzinie;

	@Column(name = "KOD_ROLI_W_RODZINIE_OK")
	private String kodRoliWRodzinieOk;

	@Column(name = "KOD_RODZAJU_DOKUMENTU")
	private String kodRodzajuDokumentu;

	@Column(name = "RODZAJ_INNEGO_DOKUMENTU")
	private String kodRodzajuInnegoDokumentu;

	@Column(name = "NUMER_DOKUMENTU")
	private String numerDokumentu;

	@Column(name = "TYP")
	private Integer typ;

	@Column(name = "MIEJSCOWOSC")
	private String miejscowosc;

	@Column(name = "KOD_POCZTOWY")
	private String kodPocztowy;

	@Column(name = "ULICA")
	private String ulica;

	@Column(name = "NR_DOMU")
	private String nrDomu;

	@Column(name = "NR_LOKALU")
	private String nrLokalu;

	@Column(name = "TELEFON")
	private String telefon;

	@Column(name = "PLEC")
	private Integer plec;

	/**
	 * Returns null when DATA_UR is null. Otherwise it converts through the JVM default zone, so an
	 * instant at 23:00 UTC reads as the following day under a UTC+2 default.
	 */
	public LocalDate getDataUrodzenia() {
		LocalDate d = null;
		if (this.getDataUr() != null) {
			// getTime works on any Date subclass, unlike toInstant, which java.sql.Date rejects.
			Instant instant = Instant.ofEpochMilli(this.getDataUr().getTime());
			d = LocalDateTime.ofInstant(instant, ZoneId.systemDefault()).toLocalDate();
		}
		return d;
	}

	public String getDaneIdentyfikacyjne() {
		// skipNulls drops missing parts, so with only surname A and first name B set the label is
		// "A B ur.". The birth date prints in ISO form, and empty strings are kept.
		String d = Joiner.on(" ").skipNulls().join(nazwisko, imie, drugieImie, "ur.", getDataUrodzenia());
		return d;
	}

}
