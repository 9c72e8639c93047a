/*
 * Gives read access to build metadata that the servlet context holds as a string map under the
 * attribute manifest. Spring calls setServletContext when it creates the bean, and every getter
 * reads from the map stored then. Version and channel are package-private for WersjaAplikacji,
 * while name, producer and build date are public.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.licencja;

import com.google.common.base.Strings;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import javax.servlet.ServletContext;

import org.springframework.stereotype.Component;
import org.springframework.web.context.ServletContextAware;

@Component
public class ManifestAplikacji implements ServletContextAware {

	private static final String APPLICATION_NAME = "Application-Name";
	private static final String APPLICATION_PRODUCER = "Application-Producer";
	private static final String TT_APP_MANIFEST = "manifest";
	private static final String MANIFEST_CHANNEL_KEY = "Implementation-Channel";
	private static final String MANIFEST_VERSION_KEY = "Implementation-Version";
	private static final String MANIFEST_BUILD_DATE = "Implementation-Build-Date";
	private static final String DATE_TIME_PATTERN = "yyyyMMdd-HHmmss";
	private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern(DATE_TIME_PATTERN);

	private Map<String, String> manifest;

	/**
	 * Returns the raw version text; WersjaAplikacji parses it into separate numbers.
	 */
	String wersja() {
		return manifest.get(MANIFEST_VERSION_KEY);
	}

	String kanal() {
		return manifest.get(MANIFEST_CHANNEL_KEY);
	}

	/**
	 * Each getter returns null when the map has no such key.
	 */
	public String nazwa() {
		return manifest.get(APPLICATION_NAME);
	}
	
	public String producent() {
		return manifest.get(APPLICATION_PRODUCER);
	}

	public LocalDateTime dataWydania() {
		String dataWydaniaTekst = manifest.get(MANIFEST_BUILD_DATE);
		// A null or empty build date gives null instead of a parse error; any other text must
		// match yyyyMMdd-HHmmss or parsing throws.
		return Strings.isNullOrEmpty(dataWydaniaTekst) ? null : LocalDateTime.parse(dataWydaniaTekst, DATE_TIME_FORMATTER);
	}

	@Override
	public void setServletContext(ServletContext servletContext) {
		// The unchecked cast assumes the attribute holds String keys and String values.
		manifest = (Map<String, String>) servletContext.getAttribute(TT_APP_MANIFEST);
	}

}
