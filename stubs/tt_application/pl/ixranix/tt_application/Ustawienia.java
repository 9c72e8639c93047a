// Stand-in for the maker's tt_application library (start-up listeners: logging, manifest, settings), which no registry serves.
package pl.ixranix.tt_application;

import com.google.common.base.Strings;

import java.nio.file.Path;
import java.nio.file.Paths;

import javax.servlet.ServletContext;

/**
 * Names shared by the listeners: the settings folder, the settings file and the servlet context
 * attributes they fill.
 */
final class Ustawienia {

	/** System property (or environment variable TT_CONF_DIR) naming the settings folder. */
	static final String KATALOG_USTAWIEN = "tt.conf.dir";
	static final String PLIK_USTAWIEN = "application.properties";
	static final String PLIK_LOG4J = "log4j2.xml";
	/** Default settings shipped with the web application. */
	static final String DOMYSLNE_USTAWIENIA = "/WEB-INF/conf/" + PLIK_USTAWIEN;
	static final String MANIFEST = "/META-INF/MANIFEST.MF";
	static final String ATRYBUT_PROPERTIES = "properties";
	static final String ATRYBUT_MANIFEST = "manifest";

	private Ustawienia() {
	}

	/**
	 * The settings folder: tt.conf.dir, else TT_CONF_DIR, else ~/.tt_application/[context path]/conf.
	 */
	static Path katalogUstawien(ServletContext servletContext) {
		String katalog = Strings.emptyToNull(System.getProperty(KATALOG_USTAWIEN));
		if (katalog == null) {
			katalog = Strings.emptyToNull(System.getenv("TT_CONF_DIR"));
		}
		if (katalog == null) {
			return Paths.get(System.getProperty("user.home"), ".tt_application" + servletContext.getContextPath(), "conf");
		}
		return Paths.get(katalog);
	}
}
