/*
 * Drives form login and logout through MockMvc with Spring Security's test matchers. An anonymous
 * client is sent to the login page, and a correct post authenticates the seeded administrator with
 * its authorities. Logout ends the session's authentication, and a wrong password leaves the
 * client anonymous.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery;

import static org.springframework.security.test.web.servlet.response.SecurityMockMvcResultMatchers.authenticated;
import static org.springframework.security.test.web.servlet.response.SecurityMockMvcResultMatchers.unauthenticated;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrlPattern;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;

import pl.ixranix.niebieskaKartaAplikacja.BazaTestowAplikacji;

/**
 * Log in and out as the seeded administrator; a wrong password is refused.
 */
public class LogowanieTest extends BazaTestowAplikacji {

	@Test
	public void logowanieIWylogowanie() throws Exception {
		MockMvc anonimowy = mockMvc(false, false);
		anonimowy.perform(get("/spring/login")).andExpect(view().name("login")).andExpect(unauthenticated());
		// Before logging in, the home page redirects to the login form rather than rendering.
		anonimowy.perform(get("/spring/index")).andExpect(redirectedUrlPattern("**/spring/login"));

		// The session is kept from the login response because the authentication lives in it, and
		// logging out must use that same session.
		MockHttpSession sesja = (MockHttpSession) anonimowy.perform(post("/spring/login")
				.param("username", ADMINISTRATOR).param("password", ADMINISTRATOR))
				.andExpect(redirectedUrl("/spring/index"))
				.andExpect(authenticated().withUsername(ADMINISTRATOR).withAuthorities(administrator().getAuthorities()))
				.andReturn().getRequest().getSession();

		// Logout is a post on the logged-in session; the redirect carries the wylogowano marker
		// and the client is anonymous again.
		anonimowy.perform(post("/spring/logout").session(sesja))
				.andExpect(redirectedUrl("/spring/login?wylogowano"))
				.andExpect(unauthenticated());
	}

	@Test
	public void zleHasloJestOdrzucane() throws Exception {
		// A failed login redirects back with the blad parameter, and no authentication is set up.
		mockMvc(false, false).perform(post("/spring/login").param("username", ADMINISTRATOR).param("password", "zle-haslo"))
				.andExpect(redirectedUrl("/spring/login?blad"))
				.andExpect(unauthenticated());
	}
}
