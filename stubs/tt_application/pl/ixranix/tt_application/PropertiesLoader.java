// Stand-in for the maker's tt_application library (start-up listeners: logging, manifest, settings), which no registry serves.
package pl.ixranix.tt_application;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Puts the settings into the servlet context attribute "properties": the defaults shipped with the
 * application, overlaid by the settings file of the settings folder (both UTF-8).
 */
public class PropertiesLoader implements ServletContextListener {

	private static final Logger log = LoggerFactory.getLogger(PropertiesLoader.class);

	@Override
	public void contextInitialized(ServletContextEvent sce) {
		ServletContext servletContext = sce.getServletContext();
		Properties properties = new Properties();
		try {
			try (InputStream domyslne = servletContext.getResourceAsStream(Ustawienia.DOMYSLNE_USTAWIENIA)) {
				if (domyslne != null) {
					properties.load(new InputStreamReader(domyslne, StandardCharsets.UTF_8));
				}
			}
			Path plik = Ustawienia.katalogUstawien(servletContext).resolve(Ustawienia.PLIK_USTAWIEN);
			if (Files.exists(plik)) {
				try (Reader ustawienia = Files.newBufferedReader(plik, StandardCharsets.UTF_8)) {
					properties.load(ustawienia);
				}
				log.info("Wczytano ustawienia programu z {}", plik);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		servletContext.setAttribute(Ustawienia.ATRYBUT_PROPERTIES, properties);
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
	}
}
