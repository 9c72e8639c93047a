/*
 * Builds a type B card as a prototype-scoped Spring bean. A card is filled from three injected
 * collaborators: the application manifest gives the provider and application name, the metadata
 * generator gives the header built from the parameters, and the version bean gives the Maven
 * version number. Each call returns a new card, and the type is fixed to B.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.b;

import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.GeneratorMetadanych;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.ParametryGenerowania;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.licencja.ManifestAplikacji;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.licencja.WersjaAplikacji;
import pl.ixranix.niebieska_karta.v20150120.Typ;
import pl.ixranix.niebieska_karta.v20150120.b.Karta;

@Component
@Scope("prototype")
public class KartyB {

	@Autowired
	private WersjaAplikacji wersjaAplikacji;

	@Autowired
	private GeneratorMetadanych generatorMetadanych;

	@Autowired
	private ManifestAplikacji manifestAplikacji;

	/**
	 * Only the metadata header depends on the parameters; the other fields are the same for every
	 * call.
	 */
	public Karta generuj(@NotNull ParametryGenerowania parametry) {
		return new Karta()
				.withDostawcaAplikacji(manifestAplikacji.producent())
				.withMetryczka(generatorMetadanych.metryczka(parametry))
				.withNazwaAplikacji(manifestAplikacji.nazwa())
				.withTyp(Typ.B)
				.withWersjaAplikacji(wersjaAplikacji.numerWersjiMaven());
	}

}
