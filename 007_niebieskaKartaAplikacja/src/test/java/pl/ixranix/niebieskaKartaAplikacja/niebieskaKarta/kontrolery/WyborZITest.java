/*
 * Exercises the team choice. With several teams the home page redirects to /spring/wyborZI, where
 * posting a team's id and name stores that team in the Z_I session attribute. On a database
 * holding a single team, the filter picks that team itself. Teams the tests create are recorded in
 * utworzone and deleted after each test, so the database keeps its previous team count.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assumptions.assumeTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.flash;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrlPattern;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import pl.ixranix.niebieskaKartaAplikacja.BazaTestowAplikacji;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ZespolDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;

/**
 * Choosing the working team on /spring/wyborZI, and ZIFilter's automatic choice of the first
 * team of a new database (behind the licence check).
 */
public class WyborZITest extends BazaTestowAplikacji {

	private final ZespolDAO zespolDAO = bean(ZespolDAO.class);
	private final List<Zespol> utworzone = new ArrayList<>();

	@AfterEach
	public void usunZespoly() {
		// Runs after every test, so teams left behind by a failing test are removed too.
		utworzone.forEach(zespolDAO::usun);
	}

	@Test
	public void wyborZespoluZListy() throws Exception {
		// Two saved teams guarantee that at least two exist, so the filter cannot choose one on
		// its own.
		Zespol zespol = nowyZespol();
		nowyZespol();
		// with two teams or more nothing is chosen for the user: ZIFilter sends him to the choice
		mockMvc.perform(get("/spring/index")).andExpect(redirectedUrl("/spring/wyborZI"));
		mockMvc.perform(get("/spring/wyborZI"))
				.andExpect(view().name("wyborZI"))
				.andExpect(model().attribute("listaZespolow", Matchers.hasItem(Matchers.hasProperty("id", Matchers.is(zespol.getId())))));

		// The chosen team is read back from the session the post was made in, and the flash note
		// repeats its name.
		Zespol wybrany = (Zespol) mockMvc.perform(post("/spring/wyborZI")
				.param("id", zespol.getId().toString()).param("nazwa", zespol.getNazwa()))
				.andExpect(redirectedUrl("/spring/index"))
				.andExpect(flash().attribute("note", "Wybrałeś zespół " + zespol.getNazwa() + "."))
				.andReturn().getRequest().getSession().getAttribute("Z_I");
		assertEquals(zespol.getId(), wybrany.getId());
	}

	@Test
	public void pierwszyZespolNaNowejBazie() throws Exception {
		// a new database holds only the team seeded by liquibase/changelog.xml: ZIFilter chooses it by itself
		List<Zespol> zespoly = zespolDAO.znajdzWszystko();
		assertFalse(zespoly.isEmpty(), "liquibase/changelog.xml zakłada pierwszy zespół");
		// With more than one team the test is skipped rather than failed, since with two or more
		// teams the filter redirects instead of choosing.
		assumeTrue(zespoly.size() == 1, "to nie jest nowa baza");
		// No Z_I is sent, so the team found in the session afterwards was put there by the filter.
		MockHttpSession sesja = (MockHttpSession) mockMvc.perform(get("/spring/index"))
				.andExpect(view().name("index"))
				.andExpect(request().sessionAttribute("Z_I", Matchers.hasProperty("id", Matchers.is(zespoly.get(0).getId()))))
				.andReturn().getRequest().getSession();
		mockMvc.perform(get("/spring/zespoly").session(sesja)).andExpect(view().name("zespoly/lista"));
		String drugi = mockMvc.perform(post("/spring/zespoly").session(sesja).param("nazwa", "Zespół testowy " + UUID.randomUUID()))
				.andExpect(redirectedUrlPattern("/spring/zespoly/*")).andReturn().getResponse().getRedirectedUrl();
		// The created team's id is the last path segment of the redirect, e.g. /spring/zespoly/42
		// gives 42, and the team is recorded for deletion after the test.
		utworzone.add(zespolDAO.znajdzPoId(Long.valueOf(drugi.substring(drugi.lastIndexOf('/') + 1))));
		// The lone seeded team plus the new one gives two.
		assertEquals(2, zespolDAO.znajdzWszystko().size());
	}

	/**
	 * The random UUID suffix keeps names distinct, which matters because team names are unique.
	 */
	private Zespol nowyZespol() {
		Zespol zespol = new Zespol();
		zespol.setNazwa("Zespół testowy " + UUID.randomUUID());
		zespolDAO.zapisz(zespol);
		utworzone.add(zespol);
		return zespol;
	}
}
