/*
 * Tests the owner-data page at /spring/uzytkownik and the licence check in front of the other
 * pages. The save test posts new owner and licence data and expects the licence to be refused with
 * global errors while the owner data is still stored; the original record is restored afterwards.
 * The other tests show three things: without a valid licence file other pages redirect to this
 * page, a file with a bad signature is reported as such, and an employee without the right roles
 * sees accessDenied.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;

import pl.ixranix.aktywacje2_core.SignedProperties;
import pl.ixranix.niebieskaKartaAplikacja.BazaTestowAplikacji;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.UzytkownikDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.uprawnienia.Rola;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.uzytkownik.Uzytkownik;

/**
 * The installation owner's data and the licence on /spring/uzytkownik. No licence can be
 * had (the licence server's stand-in refuses), so the licence filter sends every other page here.
 */
public class UzytkownikTest extends BazaTestowAplikacji {

	/**
	 * Every test in this class reads the owner record through this DAO, and the save test also
	 * writes it.
	 */
	private final UzytkownikDAO uzytkownikDAO = bean(UzytkownikDAO.class);

	@Test
	public void zapisDanychIOdmowaLicencji() throws Exception {
		// The original record is kept so that the finally block can restore it, because the post
		// overwrites the name, NIP and licence data.
		Uzytkownik oryginal = uzytkownikDAO.get();
		String nazwa = "OPS " + UUID.randomUUID();
		try {
			MvcResult wynik = mockMvc.perform(post("/spring/uzytkownik").param("nazwa", nazwa).param("nip", "123-456-32-18")
					.param("daneLicencji.numer", "NK-1").param("daneLicencji.login", "ops").param("daneLicencji.haslo", "tajne"))
					.andExpect(view().name("system/uzytkownik")).andReturn();
			// The refusal appears as global errors on the uzytkownik binding, and no licence file
			// is written.
			assertFalse(bledy(wynik).isEmpty(), "the licence is refused");
			assertFalse(Files.exists(Paths.get(ustawienie("katalog.plikow"), "licencja.xml")));
			Uzytkownik zapisany = uzytkownikDAO.get();
			assertEquals(nazwa, zapisany.getNazwa());
			// The NIP is stored without dashes: 123-456-32-18 becomes 1234563218.
			assertEquals("1234563218", zapisany.getNip().getNumer());
			assertEquals("NK-1", zapisany.getDaneLicencji().getNumer());
		} finally {
			uzytkownikDAO.zapisz(oryginal);
		}
	}

	@Test
	public void bezWaznejLicencjiInneStronySaZamkniete() throws Exception {
		// With no licence file, the index redirects to the owner page, and that page reports the
		// missing file as a single global error.
		mockMvc(true, true).perform(get("/spring/index")).andExpect(redirectedUrl("/spring/uzytkownik"));
		assertEquals(List.of("Plik licencji nie istnieje"), bledy(mockMvc(true, true).perform(get("/spring/uzytkownik"))
				.andExpect(view().name("system/uzytkownik")).andReturn()));

		// a licence file that nobody signed (dated today, owner's NIP) is refused as well
		Path plik = Paths.get(ustawienie("katalog.plikow"), "licencja.xml");
		SignedProperties licencja = new SignedProperties();
		licencja.setProperty("data", LocalDate.now().toString());
		// The file carries today's date and the owner's NIP, or an empty NIP when none is set. The
		// expected error is therefore the signature mismatch.
		licencja.setProperty("nip", uzytkownikDAO.get().getNip() == null ? "" : uzytkownikDAO.get().getNip().getNumer());
		licencja.setProperty(SignedProperties.PODPIS, "AAAA");
		// The files directory may not exist yet, so it is created before the file is written.
		Files.createDirectories(plik.getParent());
		try (OutputStream strumien = Files.newOutputStream(plik)) {
			licencja.storeToXML(strumien, null);
		}
		try {
			mockMvc(true, true).perform(get("/spring/index")).andExpect(redirectedUrl("/spring/uzytkownik"));
			assertEquals(List.of("Plik licencji zawiera niezgodny podpis"), bledy(mockMvc.perform(get("/spring/uzytkownik")).andReturn()));
		} finally {
			// The file is removed even if a check fails, so other tests again run with no licence
			// file, as the save test expects.
			Files.delete(plik);
		}
	}

	@Test
	public void pracownikBezUprawnienNieWidziDanychUzytkownika() throws Exception {
		// ROLA_PRACOWNIK alone cannot open the page, and adding ODCZYT_DANE_UZYTKOWNIKA is still
		// not enough to post to it.
		mockMvc(false, false).perform(get("/spring/uzytkownik").with(user("pracownik").authorities(Rola.ROLA_PRACOWNIK)))
				.andExpect(view().name("accessDenied"));
		mockMvc(false, false).perform(post("/spring/uzytkownik").param("nazwa", "x")
				.with(user("pracownik").authorities(Rola.ROLA_PRACOWNIK, Rola.ODCZYT_DANE_UZYTKOWNIKA)))
				.andExpect(view().name("accessDenied"));
	}

	private static List<String> bledy(MvcResult wynik) {
		// Reads the BindingResult kept under the uzytkownik form name and returns only its global
		// error messages, ignoring field errors. If that model entry is missing, bledy is null and
		// the stream call throws NullPointerException.
		BindingResult bledy = (BindingResult) wynik.getModelAndView().getModel().get(BindingResult.MODEL_KEY_PREFIX + "uzytkownik");
		return bledy.getGlobalErrors().stream().map(ObjectError::getDefaultMessage).collect(Collectors.toList());
	}
}
