/*
 * Declares data access for meetings (Spotkanie), keyed by Integer rather than Long. It adds one
 * lookup of the meetings a given person attends as a guest.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import java.util.List;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.spotkanie.Spotkanie;

public interface SpotkanieDAO extends GenericDAO<Spotkanie, Integer> {

    List<Spotkanie> znajdzPoOsobie(Osoba osoba);

}
