// Stand-in for the maker's tt_application library (start-up listeners: logging, manifest, settings), which no registry serves.
package pl.ixranix.tt_application;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.Manifest;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Puts the main entries of the web application's META-INF/MANIFEST.MF into the servlet context
 * attribute "manifest" (a Map of String to String; empty when there is no manifest).
 */
public class ManifestLoader implements ServletContextListener {

	private static final Logger log = LoggerFactory.getLogger(ManifestLoader.class);

	@Override
	public void contextInitialized(ServletContextEvent sce) {
		ServletContext servletContext = sce.getServletContext();
		Map<String, String> manifest = new LinkedHashMap<>();
		try (InputStream strumien = servletContext.getResourceAsStream(Ustawienia.MANIFEST)) {
			if (strumien == null) {
				log.warn("Brak pliku {} w aplikacji", Ustawienia.MANIFEST);
			} else {
				new Manifest(strumien).getMainAttributes()
						.forEach((klucz, wartosc) -> manifest.put(klucz.toString(), wartosc.toString()));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		servletContext.setAttribute(Ustawienia.ATRYBUT_MANIFEST, Collections.unmodifiableMap(manifest));
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
	}
}
