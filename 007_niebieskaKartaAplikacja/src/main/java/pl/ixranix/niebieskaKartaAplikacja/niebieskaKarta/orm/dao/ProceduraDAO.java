/*
 * Declares queries on procedures (Procedura) beyond the generic operations keyed by Long: lookup
 * by the person in the pokrzywdzona role, open or closed state, missing coordinator, and a
 * person's open procedures newest first.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import java.util.List;

import javax.validation.constraints.NotNull;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;

public interface ProceduraDAO extends GenericDAO<Procedura, Long> {

    List<Procedura> znajdz(@NotNull Osoba osoba);

    List<Procedura> toczone();

    List<Procedura> zakonczone();

    List<Procedura> bezKoordynatora();

    List<Procedura> najnowszeNieZakończoneDesc(Osoba osoba);
}
