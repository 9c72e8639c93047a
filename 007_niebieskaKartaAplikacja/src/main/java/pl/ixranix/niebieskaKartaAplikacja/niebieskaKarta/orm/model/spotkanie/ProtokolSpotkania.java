/*
 * Declares an empty class with no fields, methods or persistence mapping.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.spotkanie;

public class ProtokolSpotkania {
}
