// Stand-in for the maker's tt_application library (start-up listeners: logging, manifest, settings), which no registry serves.
package pl.ixranix.tt_application;

import java.util.Map;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes the loaded manifest (application name, producer, version, channel, build date) to the
 * log when the application starts and stops.
 */
public class ManifestWriter implements ServletContextListener {

	private static final Logger log = LoggerFactory.getLogger(ManifestWriter.class);

	@Override
	public void contextInitialized(ServletContextEvent sce) {
		wypisz("Start", sce);
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
		wypisz("Koniec", sce);
	}

	@SuppressWarnings("unchecked")
	private void wypisz(String zdarzenie, ServletContextEvent sce) {
		Map<String, String> manifest = (Map<String, String>) sce.getServletContext().getAttribute(Ustawienia.ATRYBUT_MANIFEST);
		if (manifest != null) {
			log.info("{}: {} {} (kanał {}, wydanie {}, {})", zdarzenie, manifest.get("Application-Name"),
					manifest.get("Implementation-Version"), manifest.get("Implementation-Channel"),
					manifest.get("Implementation-Build-Date"), manifest.get("Application-Producer"));
		}
	}
}
