// Stand-in for the maker's tt_application library (start-up listeners: logging, manifest, settings), which no registry serves.
package pl.ixranix.tt_application;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * On the first start writes the default settings shipped with the application
 * (/WEB-INF/conf/application.properties) to the settings folder, where they can be changed. An
 * existing settings file is left as it is.
 */
public class PropertiesWriter implements ServletContextListener {

	private static final Logger log = LoggerFactory.getLogger(PropertiesWriter.class);

	@Override
	public void contextInitialized(ServletContextEvent sce) {
		ServletContext servletContext = sce.getServletContext();
		Path plik = Ustawienia.katalogUstawien(servletContext).resolve(Ustawienia.PLIK_USTAWIEN);
		if (Files.exists(plik)) {
			return;
		}
		try (InputStream domyslne = servletContext.getResourceAsStream(Ustawienia.DOMYSLNE_USTAWIENIA)) {
			if (domyslne != null) {
				Files.createDirectories(plik.getParent());
				Files.copy(domyslne, plik);
				log.info("Zapisano domyślne ustawienia programu w {}", plik);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
	}
}
