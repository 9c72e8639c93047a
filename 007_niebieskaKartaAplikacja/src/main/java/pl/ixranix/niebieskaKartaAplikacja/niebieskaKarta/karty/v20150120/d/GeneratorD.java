/*
 * Registers an empty Spring component in the D card package, with no fields or methods.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.d;

import org.springframework.stereotype.Component;

@Component
class GeneratorD {

}
