package pl.ixranix.niebieskaKartaAplikacja;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockServletContext;
import org.springframework.orm.jpa.support.OpenEntityManagerInViewFilter;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.DefaultMockMvcBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.web.filter.CharacterEncodingFilter;
import org.springframework.web.filter.GenericFilterBean;

import pl.ixranix.niebieskaKartaAplikacja.konfiguracja.KonfiguracjaAplikacji;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.PracownikUserDetailsService;
import pl.ixranix.tt_application.Log4jConfigurator;
import pl.ixranix.tt_application.ManifestLoader;
import pl.ixranix.tt_application.ManifestWriter;
import pl.ixranix.tt_application.PropertiesLoader;
import pl.ixranix.tt_application.PropertiesProcessor;
import pl.ixranix.tt_application.PropertiesWriter;

/**
 * Base of the web tests: the application's own configuration (KonfiguracjaAplikacji) started once
 * per test run with the settings the tt_application listeners put into the servlet context (the
 * real Firebird databases, as the settings file in tt.conf.dir names them), and a MockMvc with
 * the filters of InicjalizatorAplikacji in their order, logged in as the seeded administrator, CSRF token included, without the licence
 * filter (no licence can be had here). Requests go to the dispatcher's paths, e.g.
 * get("/spring/index"); the servlet path /spring is set by the default request.
 */
public abstract class BazaTestowAplikacji {

	/** Login (and password) of the administrator seeded by liquibase/changelog.xml. */
	protected static final String ADMINISTRATOR = "administrator";

	/**
	 * Static, so every test class of the run shares one started context.
	 */
	private static MockServletContext servletContext;
	private static AnnotationConfigWebApplicationContext kontekst;
	private static Pracownik administrator;

	/** Logged in as the administrator, without the licence filter. */
	protected MockMvc mockMvc;

	@BeforeEach
	public void przygotujMockMvc() {
		// A fresh MockMvc per test, logged in as the administrator, without the licence filter.
		mockMvc = mockMvc(true, false);
	}

	/**
	 * A MockMvc over the application's filters and dispatcher; logged in as the administrator or
	 * anonymous, with or without the licence filter.
	 */
	protected static MockMvc mockMvc(boolean jakoAdministrator, boolean zFiltremLicencji) {
		WebApplicationContext kontekst = kontekst();
		CharacterEncodingFilter kodowanie = new CharacterEncodingFilter();
		kodowanie.setEncoding(StandardCharsets.UTF_8.name());
		kodowanie.setForceEncoding(true);
		// Filter order follows InicjalizatorAplikacji. Encoding comes first, before anything reads
		// parameters. The two JPA filters keep an EntityManager open per request, so lazy data can
		// be read in views. Security runs before the application filters.
		List<Filter> filtry = new ArrayList<>(Arrays.asList(kodowanie,
				filtrJpa("TTNiebieskaKartaPU", "niebieskaEntityManagerFactory"),
				filtrJpa("TTPomostPU", "pomostEntityManagerFactory"),
				kontekst.getBean("springSecurityFilterChain", Filter.class)));
		if (zFiltremLicencji) {
			// Added after security, before ZIFilter, where it sits in the application.
			filtry.add(kontekst.getBean("licencjaFilter", Filter.class));
		}
		filtry.add(kontekst.getBean("ZIFilter", Filter.class));
		// Merged into every request. The servlet path /spring makes the dispatcher see the path
		// after it. csrf() adds a token, so POST requests pass.
		MockHttpServletRequestBuilder domyslne = get("/spring").servletPath("/spring").with(csrf());
		if (jakoAdministrator) {
			// Uses the loaded Pracownik as principal, with its authorities.
			domyslne.with(user(administrator()));
		}
		DefaultMockMvcBuilder builder = MockMvcBuilders.webAppContextSetup(kontekst)
				.addFilters(filtry.toArray(new Filter[0]))
				.defaultRequest(domyslne);
		return builder.build();
	}

	/** The application context, started on first use and shared by all tests of the run. */
	protected static synchronized WebApplicationContext kontekst() {
		// Synchronized, so parallel tests start the context only once.
		if (kontekst == null) {
			servletContext = new KontekstSerwletow();
			ServletContextEvent zdarzenie = new ServletContextEvent(servletContext);
			// the listeners of InicjalizatorAplikacji, in its order
			for (ServletContextListener listener : Arrays.asList(new Log4jConfigurator(), new ManifestLoader(),
					new ManifestWriter(), new PropertiesWriter(), new PropertiesLoader(), new PropertiesProcessor())) {
				listener.contextInitialized(zdarzenie);
			}
			AnnotationConfigWebApplicationContext nowy = new AnnotationConfigWebApplicationContext();
			nowy.setServletContext(servletContext);
			nowy.register(KonfiguracjaAplikacji.class);
			nowy.refresh();
			// The JPA filters are never init()ed. They find their factories through this root
			// attribute of the servlet context.
			servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, nowy);
			servletContext.setAttribute("springSecurityFilterChain", nowy.getBean("springSecurityFilterChain"));
			// Assigned only after refresh succeeds, so after a failed start the next call tries
			// again.
			kontekst = nowy;
		}
		return kontekst;
	}

	protected static <T> T bean(Class<T> typ) {
		return kontekst().getBean(typ);
	}

	/** A setting of the application (db.url, katalog.plikow, ...) as the listeners made it. */
	protected static String ustawienie(String nazwa) {
		return kontekst().getBean("properties", java.util.Properties.class).getProperty(nazwa);
	}

	/** Runs the work in a transaction of the Niebieska Karta database. */
	protected static <T> T wTransakcji(java.util.function.Supplier<T> praca) {
		// The status argument is unused. The work joins a running transaction, if there is one.
		return new TransactionTemplate(kontekst().getBean(PlatformTransactionManager.class)).execute(s -> praca.get());
	}

	/** The seeded administrator, loaded as at login, with its authorities. */
	protected static synchronized Pracownik administrator() {
		if (administrator == null) {
			administrator = wTransakcji(() -> {
				Pracownik pracownik = (Pracownik) bean(PracownikUserDetailsService.class).loadUserByUsername(ADMINISTRATOR);
				// Loads the authorities inside the transaction, so they can still be read after it
				// ends.
				pracownik.getAuthorities().size();
				return pracownik;
			});
		}
		return administrator;
	}

	private static Filter filtrJpa(String jednostka, String fabryka) {
		OpenEntityManagerInViewFilter filtr = new OpenEntityManagerInViewFilter();
		filtr.setPersistenceUnitName(jednostka);
		filtr.setEntityManagerFactoryBeanName(fabryka);
		((GenericFilterBean) filtr).setServletContext(servletContext);
		return filtr;
	}

	/**
	 * The web application's folder src/main/webapp, plus the META-INF/MANIFEST.MF the build writes
	 * to target/manifest.
	 */
	private static class KontekstSerwletow extends MockServletContext {

		KontekstSerwletow() {
			// Relative to the working directory, so the tests run from the module folder.
			super("src/main/webapp", new FileSystemResourceLoader());
		}

		@Override
		protected String getResourceLocation(String path) {
			// For example, "META-INF/MANIFEST.MF" is looked up as
			// target/manifest/META-INF/MANIFEST.MF first. Any path not there falls back to
			// src/main/webapp.
			String manifest = "target/manifest" + (path.startsWith("/") ? path : "/" + path);
			return new File(manifest).exists() ? manifest : super.getResourceLocation(path);
		}
	}
}
