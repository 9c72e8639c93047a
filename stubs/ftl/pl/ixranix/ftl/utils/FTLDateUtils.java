// Stand-in for the maker's FreeMarker helper library pl.ixranix.ftl (dates spelled out in Polish), which no registry serves.
package pl.ixranix.ftl.utils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Dates for FreeMarker templates, spelled out in Polish words.
 */
public final class FTLDateUtils {

	private static final String[] JEDNOSCI_PORZADKOWE = {"", "pierwszego", "drugiego", "trzeciego", "czwartego",
			"piątego", "szóstego", "siódmego", "ósmego", "dziewiątego"};
	private static final String[] NASCIE_PORZADKOWE = {"dziesiątego", "jedenastego", "dwunastego", "trzynastego",
			"czternastego", "piętnastego", "szesnastego", "siedemnastego", "osiemnastego", "dziewiętnastego"};
	private static final String[] DZIESIATKI_PORZADKOWE = {"", "dziesiątego", "dwudziestego", "trzydziestego",
			"czterdziestego", "pięćdziesiątego", "sześćdziesiątego", "siedemdziesiątego", "osiemdziesiątego",
			"dziewięćdziesiątego"};
	private static final String[] SETKI_PORZADKOWE = {"", "setnego", "dwusetnego", "trzechsetnego", "czterechsetnego",
			"pięćsetnego", "sześćsetnego", "siedemsetnego", "osiemsetnego", "dziewięćsetnego"};
	private static final String[] TYSIACE_PORZADKOWE = {"", "tysięcznego", "dwutysięcznego", "trzytysięcznego",
			"czterotysięcznego", "pięciotysięcznego", "sześciotysięcznego", "siedmiotysięcznego", "ośmiotysięcznego",
			"dziewięciotysięcznego"};
	private static final String[] SETKI = {"", "sto", "dwieście", "trzysta", "czterysta", "pięćset", "sześćset",
			"siedemset", "osiemset", "dziewięćset"};
	private static final String[] TYSIACE = {"", "tysiąc", "dwa tysiące", "trzy tysiące", "cztery tysiące",
			"pięć tysięcy", "sześć tysięcy", "siedem tysięcy", "osiem tysięcy", "dziewięć tysięcy"};
	private static final String[] MIESIACE = {"stycznia", "lutego", "marca", "kwietnia", "maja", "czerwca", "lipca",
			"sierpnia", "września", "października", "listopada", "grudnia"};

	private FTLDateUtils() {
	}

	/**
	 * For example 2015-08-12 gives "dwunastego sierpnia dwa tysiące piętnastego roku". Years from 1
	 * to 9999.
	 */
	public static String dataSlownie(Date data) {
		LocalDate dzien = data.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		return String.join(" ", porzadkowy(dzien.getDayOfMonth()), MIESIACE[dzien.getMonthValue() - 1],
				rok(dzien.getYear()), "roku");
	}

	/**
	 * Genitive ordinal of a year: the thousands and hundreds stay cardinal, only the last part is
	 * ordinal (1989: tysiąc dziewięćset osiemdziesiątego dziewiątego; 2000: dwutysięcznego).
	 */
	private static String rok(int rok) {
		int tysiace = rok / 1000;
		int setki = rok / 100 % 10;
		int reszta = rok % 100;
		List<String> slowa = new ArrayList<>();
		if (reszta == 0 && setki == 0) {
			slowa.add(TYSIACE_PORZADKOWE[tysiace]);
		} else if (reszta == 0) {
			slowa.add(TYSIACE[tysiace]);
			slowa.add(SETKI_PORZADKOWE[setki]);
		} else {
			slowa.add(TYSIACE[tysiace]);
			slowa.add(SETKI[setki]);
			slowa.add(porzadkowy(reszta));
		}
		slowa.removeIf(String::isEmpty);
		return String.join(" ", slowa);
	}

	/**
	 * Genitive ordinal of 1 to 99 (21: dwudziestego pierwszego).
	 */
	private static String porzadkowy(int liczba) {
		if (liczba >= 10 && liczba < 20) {
			return NASCIE_PORZADKOWE[liczba - 10];
		}
		String dziesiatki = DZIESIATKI_PORZADKOWE[liczba / 10];
		String jednosci = JEDNOSCI_PORZADKOWE[liczba % 10];
		return (dziesiatki + " " + jednosci).trim();
	}
}
