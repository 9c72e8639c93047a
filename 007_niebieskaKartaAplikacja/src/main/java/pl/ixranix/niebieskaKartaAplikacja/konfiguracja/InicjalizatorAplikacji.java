package pl.ixranix.niebieskaKartaAplikacja.konfiguracja;

import com.github.dandelion.core.web.DandelionFilter;
import com.github.dandelion.core.web.DandelionServlet;
import com.github.dandelion.datatables.core.web.filter.DatatablesFilter;
import com.nerderg.ajaxanywhere.AAFilter;

import java.nio.charset.StandardCharsets;

import javax.servlet.Filter;
import javax.servlet.ServletContext;
import javax.servlet.ServletRegistration;

import org.springframework.orm.jpa.support.OpenEntityManagerInViewFilter;
import org.springframework.web.WebApplicationInitializer;
import org.springframework.web.context.ContextLoaderListener;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.request.RequestContextListener;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.web.filter.CharacterEncodingFilter;
import org.springframework.web.filter.DelegatingFilterProxy;
import org.springframework.web.servlet.DispatcherServlet;

import pl.ixranix.tt_application.Log4jConfigurator;
import pl.ixranix.tt_application.ManifestLoader;
import pl.ixranix.tt_application.ManifestWriter;
import pl.ixranix.tt_application.PropertiesLoader;
import pl.ixranix.tt_application.PropertiesProcessor;
import pl.ixranix.tt_application.PropertiesWriter;

public class InicjalizatorAplikacji implements WebApplicationInitializer {

	@Override
	public void onStartup(ServletContext container) {
		// The context is only registered here, not refreshed. The ContextLoaderListener refreshes
		// it when the container initializes, and that happens only after every listener added
		// before it has run.
		AnnotationConfigWebApplicationContext context = new AnnotationConfigWebApplicationContext();
		context.register(KonfiguracjaAplikacji.class);

		addListeners(container, context);
		addFilters(container, context);
		addServlets(container, context);
	}

	private void addListeners(ServletContext container, WebApplicationContext context) {
		// Listeners receive contextInitialized in the order they are added, so these
		// tt_application listeners run before the ContextLoaderListener refresh. The properties
		// bean in KonfiguracjaAplikacji reads the "properties" servlet context attribute during
		// that refresh.
		container.addListener(Log4jConfigurator.class);
		container.addListener(ManifestLoader.class);
		container.addListener(ManifestWriter.class);
		container.addListener(PropertiesWriter.class);
		container.addListener(PropertiesLoader.class);
		container.addListener(PropertiesProcessor.class);
		container.addListener(RequestContextListener.class);
		container.addListener(new ContextLoaderListener(context));
	}

	private void addFilters(ServletContext container, WebApplicationContext context) {

		// Added first so UTF-8 is set before any later filter reads a request parameter. Once the
		// body has been parsed, the request encoding can no longer change.
		container.addFilter("characterEncodingFilter", characterEncodingFilter())
				.addMappingForUrlPatterns(null, false, "/*");

		container.addFilter("datatablesFilter", DatatablesFilter.class)
				.addMappingForUrlPatterns(null, false, "/*");

		// Only the dispatcher's pages and Dandelion's own assets, not the static files: the filter
		// holds back what is written with getWriter and then sets the content length to it, which
		// Jetty 9.4 refuses (500) for a file the default servlet wrote with getOutputStream.
		container.addFilter("dandelionFilter", DandelionFilter.class)
				.addMappingForUrlPatterns(null, false, "/spring/*", "/dandelion-assets/*");

		container.addFilter("niebieskaJPAFilter", niebieskaJpaFilter())
				.addMappingForUrlPatterns(null, false, "/*");

		container.addFilter("pomostJPAFilter", pomostJpaFilter())
				.addMappingForUrlPatterns(null, false, "/spring/*");

		// DelegatingFilterProxy looks up a bean named like the filter in the Spring web
		// application context. The filter name therefore has to match a bean name, and the same
		// holds for licencjaFilter and ZIFilter below.
		container.addFilter("springSecurityFilterChain", DelegatingFilterProxy.class)
				.addMappingForUrlPatterns(null, false, "/*");

		container.addFilter("ajaxAnywhereFilter", AAFilter.class)
				.addMappingForUrlPatterns(null, false, "/spring/*");

		container.addFilter("licencjaFilter", DelegatingFilterProxy.class)
				.addMappingForUrlPatterns(null, false, "/spring/*");
		
		container.addFilter("ZIFilter", DelegatingFilterProxy.class)
		.addMappingForUrlPatterns(null, false, "/spring/*");
	}

	private void addServlets(ServletContext container, WebApplicationContext context) {
		container.addServlet("dandelionServlet", new DandelionServlet()).addMapping("/dandelion-assets/*");

		// Gets the same context as the ContextLoaderListener, so controllers and all other beans
		// share one context instead of a parent and child.
		ServletRegistration.Dynamic dispatcher = container.addServlet("dispatcher", new DispatcherServlet(context));
		dispatcher.addMapping("/spring/*");
	}

	private Filter characterEncodingFilter() {
		CharacterEncodingFilter characterEncodingFilter = new CharacterEncodingFilter();
		characterEncodingFilter.setEncoding(StandardCharsets.UTF_8.name());
		characterEncodingFilter.setForceEncoding(true);
		return characterEncodingFilter;
	}

	private Filter niebieskaJpaFilter() {
		OpenEntityManagerInViewFilter niebieskaJPAFilter = new OpenEntityManagerInViewFilter();
		niebieskaJPAFilter.setPersistenceUnitName("TTNiebieskaKartaPU");
		// When a bean name is set, it is used instead of the unit name for the lookup. It must
		// equal the @Bean name in KonfiguracjaBazyNiebieskiejKarty; otherwise the lookup fails on
		// the first filtered request.
		niebieskaJPAFilter.setEntityManagerFactoryBeanName("niebieskaEntityManagerFactory");
		return niebieskaJPAFilter;
	}

	private Filter pomostJpaFilter() {
		OpenEntityManagerInViewFilter pomostJPAFilter = new OpenEntityManagerInViewFilter();
		pomostJPAFilter.setPersistenceUnitName("TTPomostPU");
		pomostJPAFilter.setEntityManagerFactoryBeanName("pomostEntityManagerFactory");
		return pomostJPAFilter;
	}
}
