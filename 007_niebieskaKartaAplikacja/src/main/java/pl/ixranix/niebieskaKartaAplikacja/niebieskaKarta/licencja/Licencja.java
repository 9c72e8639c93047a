/*
 * Wraps licence Properties and exposes the data and nip entries as typed values, giving null when
 * an entry is absent.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.licencja;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Optional;
import java.util.Properties;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.NIP;

public class Licencja implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Properties properties;

	public Licencja(Properties properties) {
		// A null Properties argument fails here with NullPointerException instead of later in the
		// getters.
		this.properties = Preconditions.checkNotNull(properties);
	}

	public LocalDate getData() {
		// The value must be an ISO date; malformed text throws DateTimeParseException, while a
		// missing key returns null.
		return getProperty("data").map(LocalDate::parse).orElse(null);
	}

	public NIP getNip() {
		return getProperty("nip").map(NIP::new).orElse(null);
	}

	private Optional<String> getProperty(String name) {
		String property = properties.getProperty(name);
		return Optional.ofNullable(property);
	}

}
