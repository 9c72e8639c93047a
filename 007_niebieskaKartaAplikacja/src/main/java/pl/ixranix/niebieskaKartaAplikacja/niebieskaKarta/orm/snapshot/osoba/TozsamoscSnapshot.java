/*
 * Holds the names and document that a Tozsamosc records for one date. at(date) reads each from its
 * date-keyed map via Mapy.floorValue. mergeTo() writes both back under the snapshot's date.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba;

import java.io.Serializable;
import java.time.LocalDate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Data;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Dokument;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Tozsamosc;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Imiona;
import pl.ixranix.niebieskaKartaAplikacja.utils.Mapy;

@Data
public class TozsamoscSnapshot implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to today. The null fallbacks in mergeTo and at also use today.
	 */
	private LocalDate data = LocalDate.now();

	private Imiona imiona;

	private Dokument dokumenty;

	public Tozsamosc build() {
		Tozsamosc tozsamosc = new Tozsamosc();
		mergeTo(tozsamosc);
		return tozsamosc;
	}

	public void mergeTo(@Nonnull Tozsamosc tozsamosc) {
		if (getData() == null) {
			setData(LocalDate.now());
		}
		// Both puts use getData() as the key, so one merge records the names and the document
		// under the same date.
		Mapy.put(tozsamosc.getImiona(), getData(), getImiona());
		Mapy.put(tozsamosc.getDokumenty(), getData(), getDokumenty());
	}

	public static TozsamoscValue of(Tozsamosc tozsamosc) {
		return new TozsamoscValue(tozsamosc);
	}

	public static class TozsamoscValue {

		private Tozsamosc tozsamosc;

		public TozsamoscValue(Tozsamosc tozsamosc) {
			this.tozsamosc = tozsamosc;
		}

		public TozsamoscSnapshot at(@Nullable LocalDate data) {
			LocalDate _data = data != null ? data : LocalDate.now();
			final TozsamoscSnapshot snapshot = new TozsamoscSnapshot();
			snapshot.setData(_data);
			snapshot.setImiona(Mapy.floorValue(tozsamosc.getImiona(), _data));
			snapshot.setDokumenty(Mapy.floorValue(tozsamosc.getDokumenty(), _data));
			return snapshot;
		}
	}
}
