// Stand-in for the maker's tt_application library (start-up listeners: logging, manifest, settings), which no registry serves.
package pl.ixranix.tt_application;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.logging.log4j.core.config.Configurator;

/**
 * Sets up logging first, so the later listeners can log: a log4j2.xml in the settings folder
 * replaces the configuration shipped on the class path.
 */
public class Log4jConfigurator implements ServletContextListener {

	@Override
	public void contextInitialized(ServletContextEvent sce) {
		Path plik = Ustawienia.katalogUstawien(sce.getServletContext()).resolve(Ustawienia.PLIK_LOG4J);
		if (Files.isRegularFile(plik)) {
			Configurator.reconfigure(plik.toUri());
		}
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
	}
}
