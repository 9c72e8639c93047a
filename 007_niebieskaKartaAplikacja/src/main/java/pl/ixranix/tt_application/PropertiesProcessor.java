package pl.ixranix.tt_application;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Finishes the loaded settings: a system property of the same name (db.url) or an environment
 * variable (DB_URL) overrides a setting, then ${name} references are replaced by another setting,
 * a system property, an environment variable or tt.conf.dir (the settings folder).
 */
public class PropertiesProcessor implements ServletContextListener {

	private static final Pattern ODWOLANIE = Pattern.compile("\\$\\{([^}]+)\\}");
	private static final int MAKS_ZAGNIEZDZEN = 10;

	@Override
	public void contextInitialized(ServletContextEvent sce) {
		ServletContext servletContext = sce.getServletContext();
		Properties properties = (Properties) servletContext.getAttribute(Ustawienia.ATRYBUT_PROPERTIES);
		if (properties == null) {
			return;
		}
		String katalogUstawien = Ustawienia.katalogUstawien(servletContext).toAbsolutePath().toString();
		for (String nazwa : properties.stringPropertyNames()) {
			String wartosc = System.getProperty(nazwa, System.getenv(nazwaZmiennej(nazwa)));
			if (wartosc != null) {
				properties.setProperty(nazwa, wartosc);
			}
		}
		for (String nazwa : properties.stringPropertyNames()) {
			properties.setProperty(nazwa, rozwin(properties.getProperty(nazwa), properties, katalogUstawien, 0));
		}
	}

	/**
	 * An unknown reference is left as it is; references nested deeper than ten levels stop there.
	 */
	private String rozwin(String wartosc, Properties properties, String katalogUstawien, int zagniezdzenie) {
		Matcher matcher = ODWOLANIE.matcher(wartosc);
		StringBuffer wynik = new StringBuffer();
		while (matcher.find()) {
			String nazwa = matcher.group(1);
			String podstawienie = Ustawienia.KATALOG_USTAWIEN.equals(nazwa) ? katalogUstawien : properties.getProperty(nazwa);
			if (podstawienie == null) {
				podstawienie = System.getProperty(nazwa, System.getenv(nazwa));
			}
			if (podstawienie != null && zagniezdzenie < MAKS_ZAGNIEZDZEN) {
				podstawienie = rozwin(podstawienie, properties, katalogUstawien, zagniezdzenie + 1);
			}
			matcher.appendReplacement(wynik, Matcher.quoteReplacement(podstawienie != null ? podstawienie : matcher.group()));
		}
		matcher.appendTail(wynik);
		return wynik.toString();
	}

	private static String nazwaZmiennej(String nazwa) {
		return nazwa.toUpperCase().replace('.', '_');
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
	}
}
