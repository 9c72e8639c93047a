/*
 * Turns the manifest version and channel into typed values once, at bean initialisation, and
 * serves formatted version parts and a demo flag to controllers. After injection,
 * afterPropertiesSet parses the version through Maven's DefaultArtifactVersion into the nested
 * Wersja and resolves the channel name with KanalImplementacji.byNazwa. Every getter except
 * dataWydania reads these cached fields; dataWydania goes to the manifest on each call.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.licencja;

import java.time.LocalDateTime;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WersjaAplikacji implements InitializingBean {

	@Autowired
	private ManifestAplikacji manifestAplikacji;
	
	private KanalImplementacji kanalImplementacji;
	private Wersja wersja;

	/**
	 * Runs after manifestAplikacji is injected, so the manifest is already readable; until then
	 * wersja and kanalImplementacji are null.
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		wersja = Wersja.of(manifestAplikacji.wersja());
		kanalImplementacji = KanalImplementacji.byNazwa(manifestAplikacji.kanal());
	}
	
	public String numerWersjiMaven() {
		return wersja.getNumerWersji();
	}

	public String numerPakietu() {
		return String.valueOf(wersja.getNumerPakietu());
	}

	/**
	 * Joins major, minor and incremental with dots. For example, version 1.2.3-4 gives "1.2.3",
	 * and the build number 4 comes from numerPoprawki instead.
	 */
	public String numerGlownyWersji() {
		return String.format("%s.%s.%s", wersja.getNumerPakietu(), wersja.getNumerPoboczny(), wersja.getNumerAktualizacji());
	}

	public String numerPoprawki() {
		return String.valueOf(wersja.getNumerPoprawki());
	}

	public LocalDateTime dataWydania() {
		return manifestAplikacji.dataWydania();
	}

	public KanalImplementacji kanal() {
		return kanalImplementacji;
	}

	/**
	 * True only when the channel resolved to DEMO; an unknown or missing channel name leaves the
	 * field null, which gives false.
	 */
	public boolean isDemo() {
		if (KanalImplementacji.DEMO == kanalImplementacji)
			return true;
		return false;
	}

	public static class Wersja {

		private String numerWersji;
		private Integer numerPakietu;
		private Integer numerPoboczny;
		private Integer numerAktualizacji;
		private Integer numerPoprawki;

		private Wersja() {
		}

		/**
		 * Keeps the original text and copies Maven's parsed parts. For example, "1.2.3-4" gives
		 * major 1, minor 2, incremental 3 and build 4. Maven sets absent parts to 0, so "1.2"
		 * gives incremental 0.
		 */
		public static Wersja of(String wersjaMaven) {
			DefaultArtifactVersion mavenVersion = new DefaultArtifactVersion(wersjaMaven);
			Wersja w = new Wersja();
			w.setNumerWersji(wersjaMaven);
			w.setNumerPakietu(mavenVersion.getMajorVersion());
			w.setNumerPoboczny(mavenVersion.getMinorVersion());
			w.setNumerAktualizacji(mavenVersion.getIncrementalVersion());
			w.setNumerPoprawki(mavenVersion.getBuildNumber());
			return w;
		}

		public String getNumerWersji() {
			return numerWersji;
		}

		private void setNumerWersji(String numerWersji) {
			this.numerWersji = numerWersji;
		}

		public Integer getNumerPakietu() {
			return numerPakietu;
		}

		private void setNumerPakietu(Integer numerPakietu) {
			this.numerPakietu = numerPakietu;
		}

		public Integer getNumerPoboczny() {
			return numerPoboczny;
		}

		private void setNumerPoboczny(Integer numerPoboczny) {
			this.numerPoboczny = numerPoboczny;
		}

		public Integer getNumerAktualizacji() {
			return numerAktualizacji;
		}

		private void setNumerAktualizacji(Integer numerAktualizacji) {
			this.numerAktualizacji = numerAktualizacji;
		}

		public Integer getNumerPoprawki() {
			return numerPoprawki;
		}

		private void setNumerPoprawki(Integer numerPoprawki) {
			this.numerPoprawki = numerPoprawki;
		}

	}

}
