/*
 * Runs one procedure for a freshly made victim through its lists, data, working group, actions,
 * correspondence, final protocol, audit log and delete, all in one ordered test. The steps share
 * the procedure id p, the administrator's id and the person. Later checks depend on earlier steps:
 * the audit log count, for example, counts entries made by the correspondence and protocol steps.
 * A second test checks that correspondence posted without a procedure ends in the data integrity
 * view and leaves no row.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.rejestry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.flash;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.PracownikUserDetailsService;

/**
 * One victim's procedure: the procedure lists, panel, data, audit log and delete; its working
 * group; closing it with a final protocol and reopening it; actions taken; correspondence.
 */
public class ProceduryTest extends BazaRejestrow {

	@Test
	public void proceduraOdPoczatkuDoKonca() throws Exception {
		// The person and the procedure are created directly, without HTTP. The administrator then
		// serves as coordinator, team member, action worker, correspondence employee and protocol
		// member.
		Osoba osoba = nowaOsoba("Procedurowa" + U);
		long p = nowaProcedura(osoba).getId();
		long admin = administrator().getId();
		String procedura = "/spring/procedury/" + p;

		// This runs before a coordinator is set, because the new procedure is also expected in the
		// nieprzydzielone list. It must appear in all three lists.
		for (String widok : new String[] {"toczone", "nieprzydzielone", "wszystkie"}) {
			mockMvc.perform(zZespolem(get("/spring/procedury").param("widok", widok))).andExpect(view().name("procedury/lista"))
					.andExpect(zawiera("procedury", "id", p));
		}
		// Filtered by person, the list must hold exactly one procedure: the one created above.
		mockMvc.perform(zZespolem(get("/spring/procedury").param("osoba", "" + osoba.getId())))
				.andExpect(rozmiar("procedury", "", 1));
		mockMvc.perform(zZespolem(get(procedura))).andExpect(view().name("procedury/panel"));
		mockMvc.perform(zZespolem(get(procedura + "/dane"))).andExpect(view().name("procedury/procedura-dane"));
		// the save goes back to the procedure's panel (it went to the person's id as a procedure id)
		mockMvc.perform(zZespolem(post(procedura)).param("dataRozpoczecia", data(LocalDate.now())).param("podmiotInicjujacy", "POLICJA"))
				.andExpect(redirectedUrl(procedura));
		// The data save must have written the initiating body to the PROCEDURA row.
		assertEquals("POLICJA", jdbc().queryForObject("select PODMIOT_INICJUJACY from PROCEDURA where ID = ?", String.class, p));

		// working group and coordinator; the employee's "my procedures" then lists it
		mockMvc.perform(zZespolem(get(procedura + "/sklad"))).andExpect(view().name("procedury/grupaRobocza/formularz"))
				.andExpect(model().attributeExists("pracownicy"));
		// The same employee is posted as coordinator and as the only member. The next two queries
		// read the coordinator column and the join table.
		mockMvc.perform(zZespolem(post(procedura + "/sklad")).param("koordynator", "" + admin).param("skladPowolanegoZespolu", "" + admin))
				.andExpect(redirectedUrl(procedura));
		assertEquals(admin, id("select KOORDYNATOR_ID from PROCEDURA where ID = ?", p));
		assertEquals(admin, id("select SKLADPOWOLANEGOZESPOLU_ID from PROCEDURA_PRACOWNIK where PROCEDURA_ID = ?", p));
		// the coordinator (here also the one who opened the procedure) can still log in
		assertEquals(admin, wTransakcji(() -> (Pracownik) bean(PracownikUserDetailsService.class).loadUserByUsername(ADMINISTRATOR)).getId());
		// The working-group tab renders once the group exists.
		mockMvc.perform(zZespolem(get(procedura + "/grupaRobocza"))).andExpect(view().name("procedury/procedura-grupaRobocza"));
		// The employee's procedures view now includes p through pracownikSnapshot.procedury.
		mockMvc.perform(zZespolem(get("/spring/pracownicy/" + admin + "/procedury"))).andExpect(view().name("system/pracownicy/procedury"))
				.andExpect(zawiera("pracownikSnapshot", "procedury", "id", p));

		// actions taken
		mockMvc.perform(zZespolem(get("/spring/dzialanie/nowe").param("osoba", "" + osoba.getId()))).andExpect(view().name("dzialania/dzialanie"))
				.andExpect(rozmiar("listaProcedur", "", 1));
		// An action of type POW_POL with status PODJECIE is created for p. The redirect goes to
		// the person's action list, not to the procedure.
		mockMvc.perform(zZespolem(post("/spring/dzialanie")).param("procedura", "" + p).param("data", "2024-05-06").param("typ", "POW_POL")
				.param("status", "PODJECIE").param("uwaga", "powiadomiono").param("pracownicy", "" + admin))
				.andExpect(redirectedUrl("/spring/dzialania?osoba=" + osoba.getId()));
		// At this point p has exactly one action, so this query yields its id.
		long d = id("select ID from DZIALANIE where PROCEDURA_ID = ?", p);
		mockMvc.perform(zZespolem(get("/spring/dzialania").param("osoba", "" + osoba.getId()))).andExpect(view().name("dzialania/lista"))
				.andExpect(zawiera("dzialania", "uwaga", "powiadomiono"));
		mockMvc.perform(zZespolem(get("/spring/dzialanie/" + d).param("osoba", "" + osoba.getId()))).andExpect(view().name("dzialania/dzialanie"))
				.andExpect(rozmiar("listaDzialan", "", 1));
		// The edit posts status ZAKONCZENIE_POW. The expected count of 2 shows that the new status
		// is added next to PODJECIE rather than replacing it.
		mockMvc.perform(zZespolem(post("/spring/dzialanie/" + d)).param("procedura", "" + p).param("data", "2024-05-07")
				.param("typ", "POW_POL").param("status", "ZAKONCZENIE_POW").param("pracownicy", "" + admin))
				.andExpect(redirectedUrl("/spring/dzialania?osoba=" + osoba.getId()));
		assertEquals(2L, id("select count(*) from DZIALANIE_STATUSY where DZIALANIE_ID = ?", d));
		// Actions are deleted through a /usun path, whereas correspondence and persons use
		// metoda=usun.
		mockMvc.perform(zZespolem(get("/spring/dzialanie/" + d + "/usun").param("osoba", "" + osoba.getId())))
				.andExpect(redirectedUrl("/spring/dzialania?osoba=" + osoba.getId()));
		assertEquals(0L, id("select count(*) from DZIALANIE where ID = ?", d));

		// correspondence, logged in the procedure's audit log
		mockMvc.perform(zZespolem(get("/spring/korespondencja").param("widok", "nowa").param("osoba", "" + osoba.getId())))
				.andExpect(view().name("korespondencja/korespondencja"));
		// Incoming correspondence dated 2024-05-08 is tied to p. That date text is checked later
		// in the employee's activity list.
		mockMvc.perform(zZespolem(post("/spring/korespondencja")).param("osoba", "" + osoba.getId()).param("procedura", "" + p)
				.param("typ", "PRZYCH").param("data", data(LocalDate.of(2024, 5, 8))).param("nadawca", "Sąd Rejonowy"))
				.andExpect(redirectedUrl("/spring/korespondencje?osoba=" + osoba.getId()));
		long k = id("select ID from KORESPONDENCJA where PROCEDURA_ID = ?", p);
		// The correspondence records the employee who saved it, here the administrator.
		assertEquals(admin, id("select PRACOWNIK_ID from KORESPONDENCJA where ID = ?", k));
		mockMvc.perform(zZespolem(get("/spring/korespondencje").param("osoba", "" + osoba.getId()))).andExpect(view().name("korespondencja/lista"))
				.andExpect(rozmiar("korespondencja", "", 1));
		mockMvc.perform(zZespolem(get("/spring/korespondencja/" + k))).andExpect(view().name("korespondencja/korespondencja"));
		// The change to outgoing with a recipient is one of the audit entries counted later.
		mockMvc.perform(zZespolem(post("/spring/korespondencja/" + k)).param("osoba", "" + osoba.getId()).param("procedura", "" + p)
				.param("typ", "WYCH").param("odbiorca", "Policja")).andExpect(redirectedUrl("/spring/korespondencje?osoba=" + osoba.getId()));
		assertEquals("Policja", jdbc().queryForObject("select ODBIORCA from KORESPONDENCJA where ID = ?", String.class, k));
		mockMvc.perform(zZespolem(get("/spring/korespondencja/" + k).param("metoda", "usun")))
				.andExpect(redirectedUrl("/spring/korespondencje?osoba=" + osoba.getId()));
		assertEquals(0L, id("select count(*) from KORESPONDENCJA where ID = ?", k));

		// final protocol closes the procedure; a second "new" goes to the protocol (it went to an unmapped URL)
		mockMvc.perform(zZespolem(get(procedura + "/protokol").param("widok", "nowy"))).andExpect(view().name("procedury/protokol/protokol"));
		// Posting the protocol with an end date of 2024-06-01 closes p. The redirect addresses the
		// protocol by the procedure's own id, and later requests rely on that.
		mockMvc.perform(zZespolem(post(procedura + "/protokol")).param("procedura", "" + p).param("dataUtworzenia", data(LocalDate.now()))
				.param("dataZakonczeniaProcedury", data(LocalDate.of(2024, 6, 1))).param("powod", "BRAK_ZASADNOSCI")
				.param("sklad", "" + admin).param("osobyPowiazane", "" + osoba.getId()))
				.andExpect(redirectedUrl(procedura + "/protokol/" + p));
		// The end date is written onto the PROCEDURA row itself, which is why p then shows in the
		// zakonczone list.
		assertEquals(java.sql.Date.valueOf("2024-06-01"), jdbc().queryForObject("select DATA_ZAKONCZENIA from PROCEDURA where ID = ?", java.sql.Date.class, p));
		mockMvc.perform(zZespolem(get("/spring/procedury").param("widok", "zakonczone"))).andExpect(zawiera("procedury", "id", p));
		// Asking for a new protocol on a closed procedure redirects to the existing protocol with
		// a warning instead of opening a blank form.
		mockMvc.perform(zZespolem(get(procedura + "/protokol").param("widok", "nowy"))).andExpect(redirectedUrl(procedura + "/protokol/" + p))
				.andExpect(flash().attribute("warning", "Ta procedura została już zakończona!"));
		mockMvc.perform(zZespolem(get(procedura + "/protokol/" + p))).andExpect(view().name("procedury/protokol/protokol"));
		mockMvc.perform(zZespolem(get(procedura + "/protokolKoncowy"))).andExpect(view().name("procedury/procedura-protokolKoncowy"));
		// Deleting the protocol reopens the procedure, so DATA_ZAKONCZENIA goes back to null.
		mockMvc.perform(zZespolem(get(procedura + "/protokol/" + p).param("metoda", "usun"))).andExpect(redirectedUrl(procedura));
		assertNull(jdbc().queryForObject("select DATA_ZAKONCZENIA from PROCEDURA where ID = ?", java.sql.Date.class, p));

		// audit log: start, correspondence added and changed, protocol added and removed
		mockMvc.perform(zZespolem(get(procedura + "/metryka"))).andExpect(view().name("procedury/procedura-metryka"));
		// METRYKA_ID is matched against the procedure id. The exact count of 5 means the data
		// save, the group change and the action and correspondence deletions above must add no
		// entries, so logging any of them would break this check.
		assertEquals(5L, id("select count(*) from METRYKA_WPISY where METRYKA_ID = ?", p));
		// The employee's activity view shows the logged description, including the correspondence
		// date.
		mockMvc.perform(zZespolem(get("/spring/pracownicy/" + admin + "/czynnosci"))).andExpect(view().name("system/pracownicy/czynnosci"))
				.andExpect(zawiera("wpisy", "opis", "korespondencja przychodząca z dnia: 2024-05-08"));

		// delete: refused by no card, so it goes
		mockMvc.perform(zZespolem(get(procedura + "/usun"))).andExpect(redirectedUrl("/spring/procedury?widok=toczone"))
				.andExpect(flash().attribute("success", "Obiekt poprawnie usunięty"));
		assertEquals(0L, id("select count(*) from PROCEDURA where ID = ?", p));
	}

	/**
	 * Correspondence needs a procedure. Without one, the save ends in the dataIntegrityViolation
	 * view and no row is left for the person.
	 */
	@Test
	public void korespondencjaBezProceduryJestOdrzucana() throws Exception {
		Osoba osoba = nowaOsoba("BezProcedury" + U);
		mockMvc.perform(zZespolem(post("/spring/korespondencja")).param("osoba", "" + osoba.getId()).param("typ", "PRZYCH"))
				.andExpect(view().name("dataIntegrityViolation"));
		assertEquals(0L, id("select count(*) from KORESPONDENCJA where OSOBA_ID = ?", osoba.getId()));
	}
}
