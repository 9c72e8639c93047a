/*
 * Captures an Osoba entity as it stood at one date and writes such a view back. of(osoba).at(date)
 * copies the plain fields straight across, and builds the address and identity parts through
 * AdresySnapshot and TozsamoscSnapshot at that same date. build() creates a new Osoba and
 * mergeTo() copies the plain fields onto it. It then hands the address and identity parts to their
 * own mergeTo methods. Only those two parts depend on the date. Every other field is copied as-is
 * in both directions.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Data;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Rodzice;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Urodziny;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Email;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.OrzeczenieONiepelnosprawnosci;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Plec;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.RodzajNiepelnosprawnosci;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Telefon;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.adres.AdresySnapshot;

@Data
public class OsobaSnapshot implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to today, so the null check in mergeTo only takes effect after an explicit
	 * setData(null).
	 */
	private LocalDate data = LocalDate.now();

	private Long id;

	private Integer idPomost;

	private String uwagi;

	private Plec plec;

	private OrzeczenieONiepelnosprawnosci orzeczenieONiepelnosprawnosci;

	private RodzajNiepelnosprawnosci rodzajNiepelnosprawnosci;

	private List<Email> emaile = Lists.newArrayList();

	private List<Telefon> telefony = Lists.newArrayList();

	/**
	 * The nested parts start as new instances, so mergeTo can call them on a freshly created
	 * snapshot without null checks.
	 */
	private AdresySnapshot adresy = new AdresySnapshot();

	private Rodzice rodzice = new Rodzice();

	private TozsamoscSnapshot tozsamosc = new TozsamoscSnapshot();

	private Urodziny urodziny = new Urodziny();

	public Osoba build() {
		Osoba osoba = new Osoba();
		mergeTo(osoba);
		return osoba;
	}

	public void mergeTo(@Nonnull Osoba osoba) {
		// The date filled in here is not passed down. The adresy and tozsamosc parts merge under
		// the dates they carry themselves.
		if (getData() == null) {
			setData(LocalDate.now());
		}
		osoba.setId(getId());
		osoba.setIdPomost(getIdPomost());
		osoba.setPlec(getPlec());
		osoba.setRodzice(getRodzice());
		osoba.setUrodziny(getUrodziny());
		osoba.setOrzeczenieONiepelnosprawnosci(getOrzeczenieONiepelnosprawnosci());
		osoba.setRodzajNiepelnosprawnosci(getRodzajNiepelnosprawnosci());
		osoba.setEmaile(getEmaile());
		osoba.setTelefony(getTelefony());
		osoba.setUwagi(getUwagi());
		// Writes into the target's existing address and identity containers, so osoba.getAdresy()
		// and osoba.getTozsamosc() must return non-null objects.
		getAdresy().mergeTo(osoba.getAdresy());
		getTozsamosc().mergeTo(osoba.getTozsamosc());
	}

	public static OsobaValue of(Osoba osoba) {
		return new OsobaValue(osoba);
	}

	public static class OsobaValue {

		private Osoba osoba;

		public OsobaValue(Osoba osoba) {
			this.osoba = osoba;
		}

		public OsobaSnapshot at(@Nullable LocalDate data) {
			LocalDate _data = data != null ? data : LocalDate.now();
			final OsobaSnapshot snapshot = new OsobaSnapshot();
			snapshot.setData(_data);
			snapshot.setId(osoba.getId());
			snapshot.setIdPomost(osoba.getIdPomost());
			snapshot.setPlec(osoba.getPlec());
			// Both nested views receive _data, which keeps their dates equal to this snapshot's
			// date.
			snapshot.setAdresy(AdresySnapshot.of(osoba.getAdresy()).at(_data));
			snapshot.setRodzice(osoba.getRodzice());
			snapshot.setTozsamosc(TozsamoscSnapshot.of(osoba.getTozsamosc()).at(_data));
			snapshot.setUrodziny(osoba.getUrodziny());
			snapshot.setOrzeczenieONiepelnosprawnosci(osoba.getOrzeczenieONiepelnosprawnosci());
			snapshot.setRodzajNiepelnosprawnosci(osoba.getRodzajNiepelnosprawnosci());
			snapshot.setEmaile(osoba.getEmaile());
			snapshot.setTelefony(osoba.getTelefony());
			snapshot.setUwagi(osoba.getUwagi());
			return snapshot;
		}
	}
}
