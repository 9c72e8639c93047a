/*
 * Assembles a complete card A. The producer, application name and version come from the manifest
 * and version beans, and the type is fixed to A. Building the metadata and section 1 is handed to
 * their generators, which both receive the same parameters. Prototype scope gives every injection
 * or lookup its own instance.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.a;

import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.GeneratorMetadanych;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.ParametryGenerowania;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.licencja.ManifestAplikacji;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.licencja.WersjaAplikacji;
import pl.ixranix.niebieska_karta.v20150120.Typ;
import pl.ixranix.niebieska_karta.v20150120.a.Karta;

/**
 * Moduł generowania Kart A
 */
@Component
@Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class KartyA {

    @Autowired
    private WersjaAplikacji wersjaAplikacji;

    @Autowired
    private GeneratorMetadanych generatorMetadanych;

    @Autowired
    private GeneratorA generatorA;

    @Autowired
    private ManifestAplikacji manifestAplikacji;

    /**
     * The parameters must hold an employee (used for the metadata) and a person whose identity has
     * names (used for section 1); otherwise those generators throw a NullPointerException.
     */
    public Karta generuj(@NotNull ParametryGenerowania parametry) {
        return new Karta()
                .withDostawcaAplikacji(manifestAplikacji.producent())
                .withMetryczka(generatorMetadanych.metryczka(parametry))
                .withNazwaAplikacji(manifestAplikacji.nazwa())
                .withTyp(Typ.A)
                .withWersjaAplikacji(wersjaAplikacji.numerWersjiMaven())
                .withSekcja1(generatorA.sekcja1(parametry));
    }

}
