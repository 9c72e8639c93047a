/*
 * Registers an empty Spring component in the B card package, with no fields or methods.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.b;

import org.springframework.stereotype.Component;

@Component
class GeneratorB {

}
