/*
 * Drives the victim and aggressor registers over MockMvc and checks the rows they leave with plain
 * JDBC queries. The first test takes one victim through the create form, create, list, edit form,
 * edit, panel and delete, then creates and edits an aggressor. The second imports one person from
 * the external source and checks the copied fields. Each test depends on the order of its
 * requests, because later requests reuse ids that earlier ones produced. Every request goes
 * through zZespolem.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.rejestry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.flash;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.time.LocalDate;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The victims and aggressors registers (list, new, edit, panel, delete) and the import of persons
 * from the stand-in Pomost database.
 */
public class OsobyTest extends BazaRejestrow {

	/**
	 * Looks up a person's id by surname and TYP through the names table. It is needed for
	 * aggressors, whose save redirects to the list and so carries no id.
	 */
	private static final String OSOBA_PO_NAZWISKU = "select o.ID from OSOBA o join OSOBA_TOZSAMOSC_IMIONA i on i.OSOBA_ID = o.ID "
			+ "where i.TOZSAMOSC_IMIONA_NAZWISKO = ? and o.TYP = ?";

	@Test
	public void osobyPokrzywdzoneIAgresorzy() throws Exception {
		// The victims register opens its create form with widok=nowa, while the aggressors
		// register below uses widok=nowy.
		mockMvc.perform(zZespolem(get("/spring/osoby").param("widok", "nowa"))).andExpect(view().name("osoby/osoba"))
				.andExpect(model().attributeExists("osobaSnapshot"));
		// Saving a victim redirects to its panel. The digits in that redirect are taken as the new
		// person's id, and every later victim step uses that id.
		long id = idZPrzekierowania(mockMvc.perform(zZespolem(post("/spring/osoby"))
				.param("tozsamosc.imiona.nazwisko", "Pokrzywdzona" + U).param("tozsamosc.imiona.imie1", "Anna")
				.param("plec", "K").param("urodziny.data", data(LocalDate.of(1980, 1, 2)))
				.param("tozsamosc.dokumenty.pesel", "80010212345").param("adresy.zamieszkania.miejscowosc", "Toruń")
				.param("adresy.zamieszkania.wojewodztwo", "KUJAWSKO_POMORSKIE").param("emaile[0].adres", "anna@example.org"))
				.andExpect(flash().attribute("success", "Obiekt poprawnie zapisany")).andReturn(), "/spring/osoby/(\\d+)\\?widok=panel");
		// These inner joins need at least one address, email and document row for the person.
		// Otherwise queryForMap finds no row and throws, which would fail the test before the
		// asserts run.
		Map<String, Object> zapisana = jdbc().queryForMap("select o.TYP, o.PLEC, o.URODZINY_DATA, a.ADRESY_ZAMIESZKANIA_MIEJSCOWOSC, "
				+ "e.EMAILE_ADRES, d.TOZSAMOSC_DOKUMENTY_PESEL from OSOBA o join OSOBA_ADRESY_ZAMIESZKANIA a on a.OSOBA_ID = o.ID "
				+ "join OSOBA_EMAILE e on e.OSOBA_ID = o.ID join OSOBA_TOZSAMOSC_DOKUMENTY d on d.OSOBA_ID = o.ID where o.ID = ?", id);
		// A person saved through /spring/osoby is stored with TYP OFIARA. The aggressors endpoint
		// stores AGRESOR, and OSOBA_PO_NAZWISKU filters on that value.
		assertEquals("OFIARA", zapisana.get("TYP"));
		assertEquals("K", zapisana.get("PLEC"));
		// The bound form date ends up in a DATE column, so the test compares it as java.sql.Date
		// and not as LocalDate.
		assertEquals(java.sql.Date.valueOf("1980-01-02"), zapisana.get("URODZINY_DATA"));
		assertEquals("Toruń", zapisana.get("ADRESY_ZAMIESZKANIA_MIEJSCOWOSC"));
		assertEquals("anna@example.org", zapisana.get("EMAILE_ADRES"));
		assertEquals("80010212345", zapisana.get("TOZSAMOSC_DOKUMENTY_PESEL"));

		mockMvc.perform(zZespolem(get("/spring/osoby"))).andExpect(view().name("osoby/lista"))
				.andExpect(zawiera("osoby", "id", id));
		mockMvc.perform(zZespolem(get("/spring/osoby/" + id))).andExpect(view().name("osoby/osoba"));
		// The edit posts only the surname and first name, and it still redirects to the panel of
		// the same id.
		mockMvc.perform(zZespolem(post("/spring/osoby/" + id)).param("tozsamosc.imiona.nazwisko", "Zmieniona" + U)
				.param("tozsamosc.imiona.imie1", "Anna")).andExpect(redirectedUrl("/spring/osoby/" + id + "?widok=panel"));
		// The panel's osobaSnapshot must show the new surname, which shows that the edit was
		// stored and read back.
		mockMvc.perform(zZespolem(get("/spring/osoby/" + id).param("widok", "panel"))).andExpect(view().name("osoby/panel"))
				.andExpect(wlasciwosc("osobaSnapshot", "tozsamosc.imiona.nazwisko", "Zmieniona" + U));
		// Deletion is a GET with metoda=usun. The count query then confirms that the row is gone.
		mockMvc.perform(zZespolem(get("/spring/osoby/" + id).param("metoda", "usun"))).andExpect(redirectedUrl("/spring/osoby"));
		assertEquals(0L, id("select count(*) from OSOBA where ID = ?", id));

		mockMvc.perform(zZespolem(get("/spring/agresorzy").param("widok", "nowy"))).andExpect(view().name("agresorzy/agresor"));
		// Unlike a victim, a saved aggressor redirects to the list, so the id is found afterwards
		// by surname and type.
		mockMvc.perform(zZespolem(post("/spring/agresorzy")).param("tozsamosc.imiona.nazwisko", "Agresor" + U)
				.param("tozsamosc.imiona.imie1", "Jan").param("plec", "M")).andExpect(redirectedUrl("/spring/agresorzy"));
		long agresor = id(OSOBA_PO_NAZWISKU, "Agresor" + U, "AGRESOR");
		mockMvc.perform(zZespolem(get("/spring/agresorzy"))).andExpect(view().name("agresorzy/lista"))
				.andExpect(zawiera("osoby", "id", agresor));
		mockMvc.perform(zZespolem(get("/spring/agresorzy/" + agresor))).andExpect(view().name("agresorzy/agresor"));
		// The edit resends the surname and first name together with uwagi. Only the UWAGI column
		// is checked afterwards.
		mockMvc.perform(zZespolem(post("/spring/agresorzy/" + agresor)).param("tozsamosc.imiona.nazwisko", "Agresor" + U)
				.param("tozsamosc.imiona.imie1", "Jan").param("uwagi", "zmieniony")).andExpect(redirectedUrl("/spring/agresorzy"));
		assertEquals("zmieniony", jdbc().queryForObject("select UWAGI from OSOBA where ID = ?", String.class, agresor));
	}

	@Test
	public void importZSystemuPomost() throws Exception {
		// person 101 of stubs/pomost/pomost.sql; an earlier run's import is removed first, as it would be skipped
		for (Long poprzedni : jdbc().queryForList("select ID from OSOBA where ID_POMOST = 101", Long.class)) {
			// Earlier imports are removed through the aggressors' delete endpoint. That matches
			// how the import below stores them, with typ AGRESOR.
			mockMvc.perform(zZespolem(get("/spring/agresorzy/" + poprzedni).param("metoda", "usun"))).andExpect(redirectedUrl("/spring/agresorzy"));
		}
		// The import page must offer source person 101, listed under idTTPomoc.
		mockMvc.perform(zZespolem(get("/spring/importOsobyTTPomoc"))).andExpect(view().name("osoby/import"))
				.andExpect(zawiera("listaTTOsob", "idTTPomoc", 101));
		// The posted typ becomes the imported row's TYP. The flash message reports the number of
		// persons actually imported, here 1.
		mockMvc.perform(zZespolem(post("/spring/importOsobyTTPomoc")).param("typ", "AGRESOR").param("ttOsoby", "101"))
				.andExpect(redirectedUrl("/spring/importOsobyTTPomoc"))
				.andExpect(flash().attribute("success", "Poprawnie importowano dane 1 wybranych osób!"));
		// ID_POMOST links the imported row to source person 101. Sex, birth date and surname are
		// copied from the source record.
		Map<String, Object> osoba = jdbc().queryForMap("select o.TYP, o.PLEC, o.URODZINY_DATA, i.TOZSAMOSC_IMIONA_NAZWISKO from OSOBA o "
				+ "join OSOBA_TOZSAMOSC_IMIONA i on i.OSOBA_ID = o.ID where o.ID_POMOST = 101");
		assertEquals("AGRESOR", osoba.get("TYP"));
		assertEquals("K", osoba.get("PLEC"));
		assertEquals(java.sql.Date.valueOf("1985-03-05"), osoba.get("URODZINY_DATA"));
		assertEquals("Kowalska", osoba.get("TOZSAMOSC_IMIONA_NAZWISKO"));
		// already imported persons are skipped
		mockMvc.perform(zZespolem(post("/spring/importOsobyTTPomoc")).param("typ", "OFIARA").param("ttOsoby", "101"))
				.andExpect(flash().attribute("success", "Poprawnie importowano dane 0 wybranych osób!"));
	}
}
