// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.v20150120;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Teksty formularzy A-D (tytuły sekcji, pytania, etykiety pól) z plików
 * karta-X.properties obok klas modelu.
 */
public final class KartaProperties {

    private KartaProperties() {
    }

    public static Map<String, Object> kartaAProperties() throws IOException {
        return wczytaj("karta-A.properties");
    }

    public static Map<String, Object> kartaBProperties() throws IOException {
        return wczytaj("karta-B.properties");
    }

    public static Map<String, Object> kartaCProperties() throws IOException {
        return wczytaj("karta-C.properties");
    }

    public static Map<String, Object> kartaDProperties() throws IOException {
        return wczytaj("karta-D.properties");
    }

    private static Map<String, Object> wczytaj(String nazwa) throws IOException {
        Properties p = new Properties();
        try (InputStream is = KartaProperties.class.getResourceAsStream(nazwa)) {
            if (is == null) {
                throw new IOException("Brak zasobu " + nazwa);
            }
            p.load(new InputStreamReader(is, StandardCharsets.UTF_8));
        }
        Map<String, Object> wynik = new HashMap<>();
        for (String k : p.stringPropertyNames()) {
            wynik.put(k, p.getProperty(k));
        }
        return wynik;
    }
}
