package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.rejestry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.Collection;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.core.convert.ConversionService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.ResultMatcher;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import pl.ixranix.niebieskaKartaAplikacja.BazaTestowAplikacji;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ProceduraDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Imiona;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.MetrykaService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.OsobaService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.OsobaSnapshot;

/**
 * Shared steps of the register tests: requests carry a chosen team in the session (so ZIFilter lets them
 * through), unique names, dates in the form the application's formatters print them, and the database read
 * back with plain SQL.
 */
abstract class BazaRejestrow extends BazaTestowAplikacji {

	/** Unique suffix, so the tests can run again on the same database. */
	protected static final String U = Long.toString(System.currentTimeMillis(), 36);

	private static final Locale PL = new Locale("pl", "PL");

	protected static JdbcTemplate jdbc() {
		// Reads go straight to the tables through the data source, not through the application's
		// ORM.
		return new JdbcTemplate(kontekst().getBean("niebieskaDataSource", DataSource.class));
	}

	/** The request with a working team chosen in the session (named so that no test team equals it). */
	protected static <B extends MockHttpServletRequestBuilder> B zZespolem(B zadanie) {
		Zespol zespol = new Zespol();
		// This team is never saved; it only fills the session attribute that the filter looks for.
		zespol.setId(-1L);
		zespol.setNazwa("zespół sesji " + U);
		// The Polish locale matters: form dates made by data() are parsed with it.
		zadanie.sessionAttr("Z_I", zespol).locale(PL);
		return zadanie;
	}

	/** A date as a form field carries it (the requests come with the Polish locale). */
	protected static String data(LocalDate data) {
		// The formatters take their locale from LocaleContextHolder, which is bound to the thread.
		// The reset in finally keeps it from reaching later code on the same thread.
		LocaleContextHolder.setLocale(PL);
		try {
			return kontekst().getBean("mvcConversionService", ConversionService.class).convert(data, String.class);
		} finally {
			LocaleContextHolder.resetLocaleContext();
		}
	}

	/** The number at the end of a redirect, e.g. /spring/osoby/12?widok=panel gives 12. */
	protected static long idZPrzekierowania(MvcResult wynik, String wzorzec) {
		// matches() needs the whole URL to fit the pattern, and group 1 must be the number. A
		// response without a redirect fails here with a NullPointerException instead of the
		// assertion.
		Matcher m = Pattern.compile(wzorzec).matcher(wynik.getResponse().getRedirectedUrl());
		assertTrue(m.matches(), wynik.getResponse().getRedirectedUrl());
		return Long.parseLong(m.group(1));
	}

	/** The model attribute (a collection) holds an element whose property has the value. */
	protected static ResultMatcher zawiera(String atrybut, String wlasciwosc, Object wartosc) {
		// An empty path means the attribute itself is the collection.
		return wynik -> assertTrue(zawiera(atrybut(wynik, atrybut, ""), wlasciwosc, wartosc), atrybut + " bez " + wlasciwosc + "=" + wartosc);
	}

	/** The collection property of the model attribute holds an element whose property has the value. */
	protected static ResultMatcher zawiera(String atrybut, String kolekcja, String wlasciwosc, Object wartosc) {
		return wynik -> assertTrue(zawiera(atrybut(wynik, atrybut, kolekcja), wlasciwosc, wartosc), atrybut + " bez " + wlasciwosc + "=" + wartosc);
	}

	protected static ResultMatcher nieZawiera(String atrybut, String wlasciwosc, Object wartosc) {
		// This fails as soon as any element has the value.
		return wynik -> assertFalse(zawiera(atrybut(wynik, atrybut, ""), wlasciwosc, wartosc), atrybut + " z " + wlasciwosc + "=" + wartosc);
	}

	/** The size of the model attribute, or of its property at the path, when the path is not empty. */
	protected static ResultMatcher rozmiar(String atrybut, String sciezka, int rozmiar) {
		// An attribute or property that is not a Collection fails with a ClassCastException, not
		// an assertion.
		return wynik -> assertEquals(rozmiar, ((Collection<?>) atrybut(wynik, atrybut, sciezka)).size(), atrybut + " " + sciezka);
	}

	protected static ResultMatcher wlasciwosc(String atrybut, String sciezka, Object wartosc) {
		// assertEquals uses equals, so the type must match too: a Long 5 does not equal an Integer
		// 5.
		return wynik -> assertEquals(wartosc, atrybut(wynik, atrybut, sciezka), atrybut + " " + sciezka);
	}

	private static Object atrybut(MvcResult wynik, String atrybut, String sciezka) {
		// A redirect result may have no ModelAndView. Use these matchers only on rendered views.
		Object obiekt = wynik.getModelAndView().getModel().get(atrybut);
		// The path may be nested, e.g. "karty20150120.kartaA".
		return sciezka.isEmpty() ? obiekt : new BeanWrapperImpl(obiekt).getPropertyValue(sciezka);
	}

	private static boolean zawiera(Object kolekcja, String wlasciwosc, Object wartosc) {
		for (Object element : (Iterable<?>) kolekcja) {
			// Objects.equals handles nulls but is type-strict, so pass the value as the property's
			// own type.
			if (Objects.equals(new BeanWrapperImpl(element).getPropertyValue(wlasciwosc), wartosc)) {
				return true;
			}
		}
		return false;
	}

	protected static Long id(String sql, Object... parametry) {
		// queryForObject needs exactly one row; none or several throw. count(*) queries always
		// give one.
		return jdbc().queryForObject(sql, Long.class, parametry);
	}

	/** A victim saved through the application's service. */
	protected static Osoba nowaOsoba(String nazwisko) {
		OsobaSnapshot snapshot = new OsobaSnapshot();
		Imiona imiona = new Imiona();
		imiona.setImie1("Anna");
		imiona.setNazwisko(nazwisko);
		snapshot.getTozsamosc().setImiona(imiona);
		Osoba osoba = new Osoba();
		// The service fills the given Osoba, so its id is read only after this call.
		bean(OsobaService.class).zapisz(snapshot, osoba);
		return osoba;
	}

	/** An open procedure of the victim with its audit log, as the card A save starts it. */
	protected static Procedura nowaProcedura(Osoba osoba) {
		return wTransakcji(() -> {
			Procedura procedura = new Procedura();
			procedura.setDataRozpoczecia(LocalDate.now());
			procedura.setPokrzywdzona(osoba);
			procedura.setZakladajacy(administrator());
			bean(MetrykaService.class).nowaMetryka(procedura, "procedura testowa", null);
			bean(ProceduraDAO.class).zapisz(procedura);
			return procedura;
		});
	}
}
