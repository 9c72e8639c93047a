/*
 * Embeddable holding the father's and the mother's names, each as an embedded Imiona that may stay
 * null.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.Embedded;

import lombok.Data;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Imiona;

@Embeddable
@Data
public class Rodzice implements Serializable {
    private static final long serialVersionUID = 1L;

    @Embedded
    private Imiona ojciec;
    @Embedded
    private Imiona matka;
}
