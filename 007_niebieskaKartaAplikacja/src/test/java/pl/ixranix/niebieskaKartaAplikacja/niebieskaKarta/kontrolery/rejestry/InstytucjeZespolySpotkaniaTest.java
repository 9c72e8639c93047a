/*
 * Walks the institution, team and meeting registers through their controllers the way the browser
 * forms do, with most requests carrying a session team via zZespolem. The U suffix keeps names
 * unique across runs. After each post, the result is checked in the model of a following GET or
 * with plain SQL on the tables. Each scenario ends by deleting the institution, team or meeting it
 * made. The widok parameter selects a form or panel view, and metoda=usun on a GET performs a
 * delete.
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

import org.junit.jupiter.api.Test;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;

/**
 * Institutions (list, new, edit, composition) and an employee's memberships of them, teams (list,
 * new, edit, composition, delete rules) and meetings (list, new, edit, panel, delete).
 */
public class InstytucjeZespolySpotkaniaTest extends BazaRejestrow {

	@Test
	public void instytucjeISklad() throws Exception {
		long admin = administrator().getId();
		// widok=nowy opens the institution form; the post then saves it with an address and one
		// phone number and redirects to the list.
		mockMvc.perform(zZespolem(get("/spring/instytucje").param("widok", "nowy"))).andExpect(view().name("instytucje/instytucja"));
		mockMvc.perform(zZespolem(post("/spring/instytucje")).param("nazwa", "OPS " + U).param("adres.miejscowosc", "Toruń")
				.param("telefony[0].numer", "56 100 200")).andExpect(redirectedUrl("/spring/instytucje"));
		// The id is found by the run-unique name, since the redirect does not carry it.
		long i = id("select ID from INSTYTUCJA where NAZWA = ?", "OPS " + U);
		// The address is stored in a separate INSTYTUCJA_ADRESY row keyed by the institution id.
		assertEquals("Toruń", jdbc().queryForObject("select ADRESY_MIEJSCOWOSC from INSTYTUCJA_ADRESY where INSTYTUCJA_ID = ?", String.class, i));
		mockMvc.perform(zZespolem(get("/spring/instytucje"))).andExpect(view().name("instytucje/lista"))
				.andExpect(zawiera("instytucje", "id", i));
		mockMvc.perform(zZespolem(get("/spring/instytucje/" + i))).andExpect(view().name("instytucje/instytucja"));
		// Editing posts to the institution's own URL, and the new name is checked in the table.
		mockMvc.perform(zZespolem(post("/spring/instytucje/" + i)).param("nazwa", "MOPS " + U).param("adres.miejscowosc", "Toruń"))
				.andExpect(redirectedUrl("/spring/instytucje"));
		assertEquals("MOPS " + U, jdbc().queryForObject("select NAZWA from INSTYTUCJA where ID = ?", String.class, i));

		// The administrator's memberships: the form lists the institution, posting instytucja adds
		// it, and metoda=usun on its sub-URL removes it again.
		String instytucjePracownika = "/spring/pracownicy/" + admin + "/instytucje";
		mockMvc.perform(zZespolem(get(instytucjePracownika).param("widok", "formularz"))).andExpect(view().name("system/pracownicy/instytucjeForm"))
				.andExpect(zawiera("instytucje", "id", i));
		mockMvc.perform(zZespolem(post(instytucjePracownika)).param("instytucja", "" + i)).andExpect(redirectedUrl(instytucjePracownika));
		mockMvc.perform(zZespolem(get(instytucjePracownika))).andExpect(view().name("system/pracownicy/instytucje"))
				.andExpect(zawiera("instytucje", "id", i));
		mockMvc.perform(zZespolem(get(instytucjePracownika + "/" + i).param("metoda", "usun"))).andExpect(redirectedUrl(instytucjePracownika));
		mockMvc.perform(zZespolem(get(instytucjePracownika))).andExpect(nieZawiera("instytucje", "id", i));

		// The institution is deleted last, after its membership is gone, and the count query
		// confirms that no row remains.
		mockMvc.perform(zZespolem(get("/spring/instytucje/" + i).param("metoda", "usun"))).andExpect(redirectedUrl("/spring/instytucje"));
		assertEquals(0L, id("select count(*) from INSTYTUCJA where ID = ?", i));
	}

	@Test
	public void zespolyISklad() throws Exception {
		long admin = administrator().getId();
		// The team form's view name keeps a leading slash, unlike the list view.
		mockMvc.perform(zZespolem(get("/spring/zespoly").param("widok", "nowy"))).andExpect(view().name("/zespoly/zespol"));
		// The new team's id is captured by the regex group from the redirect, e.g.
		// /spring/zespoly/57 gives 57.
		long z = idZPrzekierowania(mockMvc.perform(zZespolem(post("/spring/zespoly")).param("nazwa", "ZI " + U)
				.param("dataOd", data(LocalDate.of(2024, 1, 1)))).andReturn(), "/spring/zespoly/(\\d+)");
		mockMvc.perform(zZespolem(get("/spring/zespoly"))).andExpect(view().name("zespoly/lista"))
				.andExpect(zawiera("zespoly", "id", z));
		mockMvc.perform(zZespolem(get("/spring/zespoly/" + z))).andExpect(view().name("/zespoly/zespol"))
				.andExpect(model().attributeExists("pracownicy", "zespolSnapshot"));
		// a first composition is written with the members chosen
		mockMvc.perform(zZespolem(post("/spring/zespoly/" + z)).param("nazwa", "ZI " + U).param("opis", "gminny")
				.param("sklad.czlonkowie", "" + admin)).andExpect(redirectedUrl("/spring/zespoly/" + z));
		assertEquals("gminny", jdbc().queryForObject("select OPIS from ZESPOL where ID = ?", String.class, z));
		// The first composition is a ZESPOL_SKLAD row joined to its members, and the single member
		// read back must be the administrator.
		assertEquals(admin, id("select p.CZLONKOWIE_ID from ZESPOL_SKLAD s join ZESPOL_SKLAD_PRACOWNIK p on p.ZESPOL_SKLAD_ID = s.ID where s.ZESPOL_ID = ?", z));
		mockMvc.perform(zZespolem(get("/spring/pracownicy/" + admin + "/zespoly"))).andExpect(view().name("system/pracownicy/zespoly"))
				.andExpect(zawiera("zespoly", "id", z));
		// Removing the team on the administrator's side deletes the membership row, and posting
		// zespol adds it back, so the count goes 1, 0, 1.
		mockMvc.perform(zZespolem(get("/spring/pracownicy/" + admin + "/zespoly/" + z).param("metoda", "usun")))
				.andExpect(redirectedUrl("/spring/pracownicy/" + admin + "/zespoly"));
		assertEquals(0L, id("select count(*) from ZESPOL_SKLAD s join ZESPOL_SKLAD_PRACOWNIK p on p.ZESPOL_SKLAD_ID = s.ID where s.ZESPOL_ID = ?", z));
		mockMvc.perform(zZespolem(get("/spring/pracownicy/" + admin + "/zespoly").param("widok", "formularz")))
				.andExpect(view().name("system/pracownicy/zespolyForm"));
		mockMvc.perform(zZespolem(post("/spring/pracownicy/" + admin + "/zespoly")).param("zespol", "" + z))
				.andExpect(redirectedUrl("/spring/pracownicy/" + admin + "/zespoly"));
		assertEquals(1L, id("select count(*) from ZESPOL_SKLAD s join ZESPOL_SKLAD_PRACOWNIK p on p.ZESPOL_SKLAD_ID = s.ID where s.ZESPOL_ID = ?", z));

		// team names are unique
		mockMvc.perform(zZespolem(post("/spring/zespoly")).param("nazwa", "ZI " + U)).andExpect(view().name("dataIntegrityViolation"));
		// the team one works in is not deleted; another one is
		Zespol biezacy = new Zespol();
		// This session team has the same name as z but no id; the delete is refused with the error
		// flash, and the team is still in the table.
		biezacy.setNazwa("ZI " + U);
		mockMvc.perform(get("/spring/zespoly/" + z).param("metoda", "usun").sessionAttr("Z_I", biezacy))
				.andExpect(flash().attribute("error", "Próbujesz usunąć zespół na którym pracujesz."));
		assertEquals(1L, id("select count(*) from ZESPOL where ID = ?", z));
		// With the ordinary session team, whose name differs, the same delete succeeds and
		// redirects to the list.
		mockMvc.perform(zZespolem(get("/spring/zespoly/" + z).param("metoda", "usun"))).andExpect(redirectedUrl("/spring/zespoly"));
		assertEquals(0L, id("select count(*) from ZESPOL where ID = ?", z));
	}

	@Test
	public void spotkania() throws Exception {
		long admin = administrator().getId();
		// The guest is made through OsobaService rather than through the persons form.
		Osoba osoba = nowaOsoba("Spotkaniowa" + U);
		mockMvc.perform(zZespolem(get("/spring/spotkania").param("widok", "nowe"))).andExpect(view().name("spotkania/spotkanie"))
				.andExpect(model().attributeExists("pracownicy", "goscie", "sprawy"));
		// Opening a new meeting from a person pre-fills that person among the guests.
		mockMvc.perform(zZespolem(get("/spring/spotkania/dlaOsoby/" + osoba.getId()).param("widok", "nowe")))
				.andExpect(view().name("spotkania/spotkanie"))
				.andExpect(zawiera("spotkanie", "goscie", "id", osoba.getId()));
		// The codes POS, PL and ZI are posted as the form sends them; the administrator attends,
		// and the person is a guest.
		mockMvc.perform(zZespolem(post("/spring/spotkania")).param("typ", "POS").param("status", "PL").param("typZespolu", "ZI")
				.param("dataPlanowana", data(LocalDate.of(2024, 3, 4))).param("uwagi", "spotkanie " + U)
				.param("pracownicy", "" + admin).param("goscie", "" + osoba.getId())).andExpect(redirectedUrl("/spring/spotkania"));
		// The meeting is found by its unique remarks text, as the redirect goes to the list.
		long s = id("select ID from SPOTKANIE where UWAGI = ?", "spotkanie " + U);
		mockMvc.perform(zZespolem(get("/spring/spotkania"))).andExpect(view().name("spotkania/lista"))
				.andExpect(zawiera("spotkania", "id", s));
		mockMvc.perform(zZespolem(get("/spring/osoby/" + osoba.getId() + "/spotkania"))).andExpect(view().name("spotkania/lista"))
				.andExpect(zawiera("spotkania", "id", s));
		mockMvc.perform(zZespolem(get("/spring/spotkania/" + s).param("widok", "panel"))).andExpect(view().name("spotkania/panel"));
		mockMvc.perform(zZespolem(get("/spring/spotkania/" + s))).andExpect(view().name("spotkania/spotkanie"));
		// The edit sends _goscie with no goscie value, which Spring's data binding reads as an
		// emptied checkbox list, so the guests are removed; the status changes to ZR.
		mockMvc.perform(zZespolem(post("/spring/spotkania/" + s)).param("typ", "POS").param("status", "ZR").param("uwagi", "spotkanie " + U)
				.param("dataSpotkania", data(LocalDate.of(2024, 3, 5))).param("pracownicy", "" + admin).param("_goscie", "on"))
				.andExpect(redirectedUrl("/spring/spotkania?osoba="));
		assertEquals("ZR", jdbc().queryForObject("select STATUS from SPOTKANIE where ID = ?", String.class, s));
		assertEquals(0L, id("select count(*) from SPOTKANIE_OSOBA where SPOTKANIA_ID = ?", s));
		// Edit and delete both redirect to the list with an empty osoba parameter.
		mockMvc.perform(zZespolem(get("/spring/spotkania/" + s).param("metoda", "usun"))).andExpect(redirectedUrl("/spring/spotkania?osoba="));
		assertEquals(0L, id("select count(*) from SPOTKANIE where ID = ?", s));
	}
}
