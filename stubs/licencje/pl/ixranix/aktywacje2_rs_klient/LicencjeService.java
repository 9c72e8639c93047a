package pl.ixranix.aktywacje2_rs_klient;

import com.google.common.base.Strings;

/**
 * Stand-in for the client of the licence server (aktywacje2, a REST service of the maker), which
 * cannot be had here. There is no licence server, so every request is refused: no licence is ever
 * issued and the application's licence check stays in force.
 */
public final class LicencjeService {

	private LicencjeService() {
	}

	/**
	 * Asks for the signed licence XML of the installation; always refused.
	 */
	public static String get(String login, String haslo, String numer) throws LicencjaOdrzuconaException {
		sprawdzDane(login, haslo, numer);
		throw new LicencjaOdrzuconaException("Serwer licencji odmówił wydania licencji nr " + numer + " dla użytkownika "
				+ login + ": brak połączenia z serwerem licencji");
	}

	/**
	 * Registers the installation (channel and Maven version); always refused.
	 */
	public static void post(String login, String haslo, String numer, String kanal, String wersjaMaven)
			throws LicencjaOdrzuconaException {
		sprawdzDane(login, haslo, numer);
		throw new LicencjaOdrzuconaException("Serwer licencji odmówił rejestracji instalacji (kanał " + kanal + ", wersja "
				+ wersjaMaven + ") dla licencji nr " + numer + ": brak połączenia z serwerem licencji");
	}

	private static void sprawdzDane(String login, String haslo, String numer) throws LicencjaOdrzuconaException {
		if (Strings.isNullOrEmpty(login) || Strings.isNullOrEmpty(haslo) || Strings.isNullOrEmpty(numer)) {
			throw new LicencjaOdrzuconaException("Podaj login, hasło i numer licencji");
		}
	}

	/**
	 * Refusal of the licence server.
	 */
	public static class LicencjaOdrzuconaException extends Exception {

		private static final long serialVersionUID = 1L;

		public LicencjaOdrzuconaException(String message) {
			super(message);
		}
	}
}
