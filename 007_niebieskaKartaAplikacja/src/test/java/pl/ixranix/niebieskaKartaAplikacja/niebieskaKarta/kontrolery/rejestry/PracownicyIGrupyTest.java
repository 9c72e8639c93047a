/*
 * Exercises the administrator's and one employee's path through permission groups and employee
 * accounts over MockMvc, checking each step both by the response and by SQL on the tables behind
 * it. The main test runs in one order: it creates a group, creates an employee in that group, logs
 * him in, and acts as him against pages he may and may not use. It ends by deleting what it
 * created, the employee before the group. A second test checks that a too-short group name is
 * refused.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.rejestry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.security.test.web.servlet.response.SecurityMockMvcResultMatchers.authenticated;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.flash;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.test.web.servlet.MockMvc;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.PracownikUserDetailsService;

/**
 * Permission groups and employee accounts, edited by the administrator and by the employee
 * himself, with the rules they rest on (group name length, administrator-only pages, no self-deletion).
 */
public class PracownicyIGrupyTest extends BazaRejestrow {

	@Test
	public void grupyIPracownicy() throws Exception {
		// The new-group form must offer the role map with a key ROLA, since the groups posted
		// below carry ROLA_PRACOWNIK.
		mockMvc.perform(zZespolem(get("/spring/grupy").param("widok", "nowa"))).andExpect(view().name("system/grupyUprawnien/grupa"))
				.andExpect(wynik -> assertTrue(((Map<?, ?>) wynik.getModelAndView().getModel().get("mapaRol")).containsKey("ROLA")));
		// The pattern's one digit group matches the numeric part of the redirect target after
		// saving, and that number is used as the group's id from here on.
		long g = idZPrzekierowania(mockMvc.perform(zZespolem(post("/spring/grupy")).param("nazwa", "Pracownicy " + U)
				.param("uprawnienia", "ROLA_PRACOWNIK")).andReturn(), "/spring/grupy/(\\d+)");
		mockMvc.perform(zZespolem(get("/spring/grupy"))).andExpect(view().name("system/grupyUprawnien/lista"))
				.andExpect(zawiera("grupy", "id", g));
		mockMvc.perform(zZespolem(get("/spring/grupy/" + g))).andExpect(view().name("system/grupyUprawnien/grupa"));
		mockMvc.perform(zZespolem(post("/spring/grupy/" + g)).param("nazwa", "Pracownicy " + U).param("uprawnienia", "ROLA_PRACOWNIK")
				.param("uprawnienia", "ODCZYT_OSOBY")).andExpect(redirectedUrl("/spring/grupy"));
		// The edit posted two permission values, so exactly two rows are expected for this group.
		assertEquals(2L, id("select count(*) from GRUPA_UPRAWNIEN_UPRAWNIENIA where GRUPA_UPRAWNIEN_ID = ?", g));

		String login = "prac" + U;
		mockMvc.perform(zZespolem(get("/spring/pracownicy").param("widok", "nowy"))).andExpect(view().name("system/pracownicy/pracownik"))
				.andExpect(model().attributeExists("pracownikSnapshot", "grupy"));
		// The form fields are nested paths, so each parameter name follows the entity's structure.
		mockMvc.perform(zZespolem(post("/spring/pracownicy")).param("imiona.nazwisko", "Nowak").param("imiona.imie1", "Ewa")
				.param("uprawnienia.uwierzytelnienie.login", login).param("uprawnienia.uwierzytelnienie.haslo", "tajne1")
				.param("uprawnienia.grupa", "" + g).param("emaile[0].adres", "ewa@example.org"))
				.andExpect(redirectedUrl("/spring/pracownicy"));
		long p = id("select ID from PRACOWNIK where UPRAWNIENIA_UWI_TELNIENIE_LOGIN = ?", login);
		// the password is stored as a BCrypt hash, and the employee logs in with what was typed
		String haslo = jdbc().queryForObject("select UPRAWNIENIA_UWI_TELNIENIE_HASLO from PRACOWNIK where ID = ?", String.class, p);
		// The stored value must be a BCrypt hash of the typed password, not the plain text.
		assertTrue(new BCryptPasswordEncoder().matches("tajne1", haslo), haslo);
		// Form login reads username and password. A stored value beginning with $2a$ goes through
		// the BCrypt branch of matches() in KonfiguracjaZabezpieczen.
		mockMvc(false, false).perform(post("/spring/login").param("username", login).param("password", "tajne1"))
				.andExpect(authenticated().withUsername(login));
		mockMvc.perform(zZespolem(get("/spring/pracownicy"))).andExpect(view().name("system/pracownicy/lista"))
				.andExpect(zawiera("pracownicy", "id", p));
		// the administrator edits the account; the password stays
		mockMvc.perform(zZespolem(get("/spring/pracownicy/" + p))).andExpect(view().name("system/pracownicy/pracownik"));
		// No password parameter is sent here.
		mockMvc.perform(zZespolem(post("/spring/pracownicy/" + p)).param("imiona.nazwisko", "Nowak").param("imiona.imie1", "Ewa")
				.param("funkcja", "pracownik socjalny").param("uprawnienia.uwierzytelnienie.login", login).param("uprawnienia.grupa", "" + g))
				.andExpect(redirectedUrl("/spring/pracownicy/" + p));
		// One concatenated query checks that funkcja changed and that the password column still
		// equals the hash read before the edit.
		assertEquals("pracownik socjalny|" + haslo, jdbc().queryForObject("select FUNKCJA || '|' || UPRAWNIENIA_UWI_TELNIENIE_HASLO from PRACOWNIK where ID = ?", String.class, p));

		// the employee edits his own data from his panel, and may not open the administrator's pages
		Pracownik pracownik = wTransakcji(() -> {
			Pracownik wczytany = (Pracownik) bean(PracownikUserDetailsService.class).loadUserByUsername(login);
			// The authorities are read while the transaction is still open, so they are already
			// loaded when user(pracownik) uses them outside it.
			wczytany.getAuthorities().size();
			return wczytany;
		});
		MockMvc jakoPracownik = mockMvc(false, false);
		jakoPracownik.perform(zZespolem(get("/spring/pracownicy/" + p).param("widok", "panel")).with(user(pracownik)))
				.andExpect(view().name("system/pracownicy/panel"));
		jakoPracownik.perform(zZespolem(post("/spring/pracownicy/" + p)).with(user(pracownik)).param("imiona.nazwisko", "Nowak-Kowalska")
				.param("imiona.imie1", "Ewa").param("uprawnienia.uwierzytelnienie.login", login)).andExpect(redirectedUrl("/spring/pracownicy/" + p));
		assertEquals("Nowak-Kowalska", jdbc().queryForObject("select IMIONA_NAZWISKO from PRACOWNIK where ID = ?", String.class, p));
		// ... but neither gives himself the administrator's group nor saves another employee
		long admin = administrator().getId();
		// No status is expected here. The check is only that the database keeps the group
		// unchanged.
		jakoPracownik.perform(zZespolem(post("/spring/pracownicy/" + p)).with(user(pracownik)).param("imiona.nazwisko", "Nowak-Kowalska")
				.param("imiona.imie1", "Ewa").param("uprawnienia.uwierzytelnienie.login", login).param("uprawnienia.grupa", "" + administrator().getUprawnienia().getGrupa().getId()));
		// The employee's group is still g, so the posted administrator group id was ignored for
		// him.
		assertEquals(g, id("select UPRAWNIENIA_GRUPA_ID from PRACOWNIK where ID = ?", p));
		// Saving another employee's record is refused.
		jakoPracownik.perform(zZespolem(post("/spring/pracownicy/" + admin)).with(user(pracownik)).param("funkcja", "zmieniona " + U))
				.andExpect(view().name("accessDenied"));
		// No row got the posted function, so nothing was written.
		assertEquals(0L, id("select count(*) from PRACOWNIK where FUNKCJA = ?", "zmieniona " + U));
		jakoPracownik.perform(zZespolem(get("/spring/pracownicy")).with(user(pracownik))).andExpect(view().name("system/pracownicy/lista"));
		jakoPracownik.perform(zZespolem(get("/spring/grupy").param("widok", "nowa")).with(user(pracownik))).andExpect(view().name("accessDenied"));
		jakoPracownik.perform(zZespolem(get("/spring/pracownicy/" + p)).with(user(pracownik))).andExpect(view().name("accessDenied"));
		// ... nor changes anyone's team or institution membership
		long z = id("select min(ID) from ZESPOL");
		jakoPracownik.perform(zZespolem(post("/spring/pracownicy/" + p + "/zespoly")).with(user(pracownik)).param("zespol", "" + z))
				.andExpect(view().name("accessDenied"));
		jakoPracownik.perform(zZespolem(get("/spring/pracownicy/" + admin + "/zespoly/" + z).param("metoda", "usun")).with(user(pracownik)))
				.andExpect(view().name("accessDenied"));
		// The administrator creates an institution so the membership calls below have a real id to
		// use.
		mockMvc.perform(zZespolem(post("/spring/instytucje")).param("nazwa", "OPS " + U)).andExpect(redirectedUrl("/spring/instytucje"));
		long i = id("select ID from INSTYTUCJA where NAZWA = ?", "OPS " + U);
		jakoPracownik.perform(zZespolem(post("/spring/pracownicy/" + p + "/instytucje")).with(user(pracownik)).param("instytucja", "" + i))
				.andExpect(view().name("accessDenied"));
		jakoPracownik.perform(zZespolem(get("/spring/pracownicy/" + admin + "/instytucje/" + i).param("metoda", "usun")).with(user(pracownik)))
				.andExpect(view().name("accessDenied"));
		// This removes the institution created above. Its response is not checked.
		mockMvc.perform(zZespolem(get("/spring/instytucje/" + i).param("metoda", "usun")));

		// nobody deletes himself; the administrator deletes the account, then the group
		mockMvc.perform(zZespolem(get("/spring/pracownicy/" + admin).param("metoda", "usun"))).andExpect(flash().attributeExists("error"));
		// The administrator's row still exists after the refused self-deletion.
		assertEquals(1L, id("select count(*) from PRACOWNIK where ID = ?", admin));
		mockMvc.perform(zZespolem(get("/spring/pracownicy/" + p).param("metoda", "usun"))).andExpect(redirectedUrl("/spring/pracownicy"));
		mockMvc.perform(zZespolem(get("/spring/grupy/" + g).param("metoda", "usun"))).andExpect(redirectedUrl("/spring/grupy"));
		// Both counts must be zero, so the sum is checked against 0.
		assertEquals(0L, id("select count(*) from PRACOWNIK where ID = ?", p) + id("select count(*) from GRUPA_UPRAWNIEN where ID = ?", g));
	}

	@Test
	public void nazwaGrupyKrotszaNizTrzyZnakiJestOdrzucana() throws Exception {
		// The name ab has two characters, one fewer than the minimum, so the save ends in the
		// error view.
		mockMvc.perform(zZespolem(post("/spring/grupy")).param("nazwa", "ab").param("uprawnienia", "ROLA_PRACOWNIK"))
				.andExpect(view().name("error"));
		// No group with that name was stored.
		assertEquals(0L, id("select count(*) from GRUPA_UPRAWNIEN where NAZWA = 'ab'"));
	}
}
