/*
 * Holds the three addresses (zamieszkania, pobytu, korespondencyjny) of an Adresy history as they
 * stand at one date. AdresyValue.at reads each address with Mapy.floorValue at a date, and mergeTo
 * writes the three back into an Adresy with Mapy.put under the snapshot's date.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.adres;

import java.io.Serializable;
import java.time.LocalDate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.persistence.Embedded;

import lombok.Data;
import lombok.Getter;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.adres.Adres;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.adres.Adresy;
import pl.ixranix.niebieskaKartaAplikacja.utils.Mapy;

@Data
public class AdresySnapshot implements Serializable {

	private static final long serialVersionUID = 1L;

	@Getter
	private LocalDate data = LocalDate.now();
	@Getter
	@Embedded
	private Adres zamieszkania;
	@Getter
	@Embedded
	private Adres pobytu;
	@Getter
	@Embedded
	private Adres korespondencyjny;

	/**
	 * Returns a new Adresy filled only through mergeTo.
	 */
	public Adresy build() {
		final Adresy _a = new Adresy();
		mergeTo(_a);
		return _a;
	}

	public void mergeTo(@Nonnull Adresy adresy) {
		// A null date is replaced with today before writing, so all three maps get the same
		// non-null date as their key.
		if (getData() == null) {
			setData(LocalDate.now());
		}
		Mapy.put(adresy.getZamieszkania(), getData(), getZamieszkania());
		Mapy.put(adresy.getPobytu(), getData(), getPobytu());
		Mapy.put(adresy.getKorespondencyjny(), getData(), getKorespondencyjny());
	}

	public static AdresyValue of(Adresy adresy) {
		return new AdresyValue(adresy);
	}

	public static class AdresyValue {
		private Adresy adresy;

		public AdresyValue(Adresy adresy) {
			this.adresy = adresy;
		}

		/**
		 * A null date means today, and the snapshot stores the date it actually used. Each address
		 * is looked up with Mapy.floorValue at that date.
		 */
		public AdresySnapshot at(@Nullable LocalDate data) {
			final LocalDate _data = data != null ? data : LocalDate.now();
			final AdresySnapshot _asn = new AdresySnapshot();
			_asn.setData(_data);
			_asn.setZamieszkania(Mapy.floorValue(adresy.getZamieszkania(), _data));
			_asn.setPobytu(Mapy.floorValue(adresy.getPobytu(), _data));
			_asn.setKorespondencyjny(Mapy.floorValue(adresy.getKorespondencyjny(), _data));
			return _asn;
		}
	}
}
