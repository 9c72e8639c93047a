/*
 * Converts an Instytucja entity to and from its state at one date. of(instytucja).at(date) copies
 * the id, name and contact lists, and picks the address from the entity's date-keyed address map
 * with Mapy.floorValue. build() and mergeTo() write a snapshot back, storing its address under the
 * snapshot's date. Both paths use that date as the address key.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.instytucja;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Data;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.adres.Adres;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja.Instytucja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Email;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Telefon;
import pl.ixranix.niebieskaKartaAplikacja.utils.Mapy;

@Data
public class InstytucjaSnapshot implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Key under which mergeTo stores adres. Unlike OsobaSnapshot it has no default, so it stays
	 * null until set or until the first merge fills in today.
	 */
	private LocalDate data;

	private Long id;

	private String nazwa;

	private Adres adres;

	private Pracownik reprezentant;

	private List<Email> emaile = Lists.newArrayList();

	private List<Telefon> telefony = Lists.newArrayList();

	public Instytucja build() {
		Instytucja instytucja = new Instytucja();
		mergeTo(instytucja);
		return instytucja;
	}

	public void mergeTo(@Nonnull Instytucja instytucja) {
		// This must run before the put below, which reads the field directly. The default is
		// written into this snapshot, so later merges of the same snapshot reuse that date.
		if (getData() == null) {
			setData(LocalDate.now());
		}
		instytucja.setId(getId());
		instytucja.setNazwa(getNazwa());
		instytucja.setEmaile(getEmaile());
		instytucja.setTelefony(getTelefony());
		Mapy.put(instytucja.getAdresy(), data, adres);
	}

	public static InstytucjaValue of(Instytucja instytucja) {
		return new InstytucjaValue(instytucja);
	}

	public static class InstytucjaValue {

		private Instytucja instytucja;

		public InstytucjaValue(Instytucja osoba) {
			this.instytucja = osoba;
		}

		public InstytucjaSnapshot at(@Nullable LocalDate data) {
			// A null date means today, and the same value is stored on the snapshot.
			LocalDate _data = data != null ? data : LocalDate.now();
			InstytucjaSnapshot snapshot = new InstytucjaSnapshot();
			snapshot.setData(_data);
			snapshot.setId(instytucja.getId());
			snapshot.setNazwa(instytucja.getNazwa());
			snapshot.setEmaile(instytucja.getEmaile());
			snapshot.setTelefony(instytucja.getTelefony());
			// The address is looked up with Mapy.floorValue at _data, which is the same key
			// mergeTo later writes under.
			snapshot.setAdres(Mapy.floorValue(instytucja.getAdresy(), _data));
			return snapshot;
		}
	}
}
