// Stand-in for the maker's tt_application library (start-up listeners: logging, manifest, settings), which no registry serves.
package pl.ixranix.tt_application;

import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Finishes the loaded settings: the reference ${tt.conf.dir} in a setting is replaced by the
 * settings folder.
 */
public class PropertiesProcessor implements ServletContextListener {

	private static final String ODWOLANIE = "${" + Ustawienia.KATALOG_USTAWIEN + "}";

	@Override
	public void contextInitialized(ServletContextEvent sce) {
		ServletContext servletContext = sce.getServletContext();
		Properties properties = (Properties) servletContext.getAttribute(Ustawienia.ATRYBUT_PROPERTIES);
		String katalogUstawien = Ustawienia.katalogUstawien(servletContext).toAbsolutePath().toString();
		for (String nazwa : properties.stringPropertyNames()) {
			properties.setProperty(nazwa, properties.getProperty(nazwa).replace(ODWOLANIE, katalogUstawien));
		}
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
	}
}
