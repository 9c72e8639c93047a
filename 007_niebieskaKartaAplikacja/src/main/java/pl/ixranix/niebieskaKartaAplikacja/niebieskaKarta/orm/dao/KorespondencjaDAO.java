/*
 * Data access for Korespondencja entities keyed by Integer, plus a lookup of the correspondence
 * tied to one person's Long id.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import java.util.List;

import javax.validation.constraints.NotNull;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.korespondencja.Korespondencja;

public interface KorespondencjaDAO extends GenericDAO<Korespondencja, Integer> {

	List<Korespondencja> znajdzPoOsobie(@NotNull Long idOsoby);

}
