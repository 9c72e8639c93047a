/*
 * Requests the home page with a team already set in the session and expects the index view, whose
 * wersje model attribute must hold a version described as 1.0.0 with a non-empty list of changes.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;

import pl.ixranix.niebieskaKartaAplikacja.BazaTestowAplikacji;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;

/**
 * The home page with the change log /zmiany.txt (behind the licence check).
 */
public class IndexTest extends BazaTestowAplikacji {

	@Test
	public void stronaGlownaZListaZmian() throws Exception {
		// A team in the Z_I session attribute counts as chosen, so the request is not redirected
		// to the team choice.
		Zespol zespol = new Zespol();
		zespol.setNazwa("wybrany");
		mockMvc.perform(get("/spring/index").sessionAttr("Z_I", zespol))
				.andExpect(view().name("index"))
				.andExpect(model().attribute("wersje", Matchers.hasItem(Matchers.<Object>allOf(
						Matchers.hasProperty("opis", Matchers.is("1.0.0")),
						Matchers.hasProperty("zmiany", Matchers.not(Matchers.empty()))))));
	}
}
