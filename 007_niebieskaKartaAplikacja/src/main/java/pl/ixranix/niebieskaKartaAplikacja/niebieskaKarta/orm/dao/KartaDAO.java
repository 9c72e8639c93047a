/*
 * Data access for Karta entities keyed by Long: lookups by injured person, by procedure, today's
 * type A cards, the earliest type A card of a procedure, a per-procedure count and an aggressor
 * id.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import java.util.List;

import javax.validation.constraints.NotNull;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta;

public interface KartaDAO extends GenericDAO<Karta, Long> {

	List<Karta> znajdz(@NotNull Long idOsoby);

	List<Karta> znajdzDoPowoloaniaZespolu();

	List<Karta> znajdzDlaProcedury(@NotNull Long idProcedury);

	Karta znajdzPierwsząKartęA(Procedura procedura);

	Long znajdzLiczbeKartDlaProcedury(@NotNull Long idProcedury);

	Long znajdzAgresoraDlaOsoby(@NotNull Long idOsoby);

}
