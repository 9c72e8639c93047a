/*
 * Parses the UTF-8 classpath resource /zmiany.txt into a list of versions. A line starting with "/
 * " opens a new version, and each following "- " line appends a change to it, with the
 * two-character prefix stripped.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.narzedzia;

import com.google.common.base.Throwables;
import com.google.common.collect.Iterables;
import com.google.common.io.Resources;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class Zmiany {
	
	@Value("/zmiany.txt")
	private URL zmiany;

	public List<Wersja> wersje() {
		List<Wersja> wersje = new ArrayList<>();
		for (String wiersz : wiersze()) {
			if (wiersz.startsWith("/ ")) {
				Wersja wersja = new Wersja();
				wersja.setOpis(wiersz.substring(2));
				wersja.setZmiany(new ArrayList<>());
				wersje.add(wersja);
			} else if (wiersz.startsWith("- ")) {
				Zmiana zmiana = new Zmiana();
				zmiana.setOpis(wiersz.substring(2));
				// Attaches the change to the most recent version; getLast throws if no "/ " line
				// came first.
				Iterables.getLast(wersje).getZmiany().add(zmiana);
			} else {
				// Any other line, blank ones included, aborts the whole parse.
				throw new IllegalStateException();
			}
		}
		return wersje;
	}

	private List<String> wiersze() {
		try {
			return Resources.readLines(zmiany, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw Throwables.propagate(e);
		}
	}

}
