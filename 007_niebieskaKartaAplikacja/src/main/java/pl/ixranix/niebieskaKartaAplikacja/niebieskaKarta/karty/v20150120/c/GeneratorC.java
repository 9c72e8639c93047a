/*
 * Fills the second section of a type C card with the victim's data taken from the person in the
 * generation parameters. Name and surname come from the names entry chosen for the parameter date.
 * The parents' first names are read when present. The residence and stay addresses are taken from
 * an address snapshot at the current date and converted to their XML form.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.c;

import java.time.LocalDate;

import javax.validation.constraints.NotNull;

import org.springframework.stereotype.Component;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.ParametryGenerowania;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Rodzice;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Imiona;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.adres.AdresySnapshot;
import pl.ixranix.niebieskaKartaAplikacja.utils.KonwerterToXml;
import pl.ixranix.niebieskaKartaAplikacja.utils.Mapy;
import pl.ixranix.niebieska_karta.typydanych.v1.Adres;
import pl.ixranix.niebieska_karta.v20150120.OsobaPokrzywdzona;
import pl.ixranix.niebieska_karta.v20150120.c.Sekcja2;

@Component
class GeneratorC {

	public Sekcja2 sekcja2(@NotNull ParametryGenerowania parametry) {
		// The names entry is picked from the person's identity using the parameter date, not
		// today's date.
		Imiona imiona = Mapy.floorValue(parametry.getOsoba().getTozsamosc().getImiona(), parametry.getData());

		// Both names stay null unless the parents object, the parent and that parent's first name
		// are all present. Only the first given name is copied.
		String imieMatki = null;
		String imieOjca = null;
		if (parametry.getOsoba().getRodzice() != null) {
			Rodzice rodzice = parametry.getOsoba().getRodzice();
			if (rodzice.getMatka() != null && rodzice.getMatka().getImie1() != null)
				imieMatki = rodzice.getMatka().getImie1();
			if (rodzice.getOjciec() != null && rodzice.getOjciec().getImie1() != null)
				imieOjca = rodzice.getOjciec().getImie1();
		}

		// The snapshot is taken at the current date, so the addresses can differ from the names,
		// which were chosen for the parameter date.
		AdresySnapshot adresy = AdresySnapshot.of(parametry.getOsoba().getAdresy()).at(LocalDate.now());
		Adres zamieszkania = null;
		// Each address is converted only when the snapshot and that address exist. Otherwise the
		// XML field stays null.
		if (adresy != null && adresy.getZamieszkania() != null)
			zamieszkania = KonwerterToXml.konwerujAdres(adresy.getZamieszkania());
		Adres pobytu = null;
		if (adresy != null && adresy.getPobytu() != null)
			pobytu = KonwerterToXml.konwerujAdres(adresy.getPobytu());

		// The residence address goes to the place of residence field, and the stay address goes to
		// the current permanent stay field.
		return new Sekcja2()
				.withOsobaPokrzywdzona(
						new OsobaPokrzywdzona()
								.withNazwisko(imiona.getNazwisko())
								.withImię(imiona.getImie1())
								.withImięMatki(imieMatki)
								.withImięOjca(imieOjca)
								.withMiejsceZamieszkania(zamieszkania)
								.withAktualnyPobytuStałego(pobytu)
				);
	}

}
