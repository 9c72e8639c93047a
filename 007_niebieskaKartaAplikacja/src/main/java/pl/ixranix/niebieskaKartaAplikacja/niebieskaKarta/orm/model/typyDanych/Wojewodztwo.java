/*
 * Polish voivodeships with display labels, plus a conversion to the XML enum Wojewuf3dztwo that
 * matches each label against its values without regard to case.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych;

import java.util.HashMap;
import java.util.Map;

import pl.ixranix.niebieska_karta.typydanych.v1.Wojewuf3dztwo;

public enum Wojewodztwo {

	BRAK_DANYCH("brak danych"),
	DOLNOSLASKIE("dolnośląskie"),
	KUJAWSKO_POMORSKIE("kujawsko-Pomorskie"),
	LUBELSKIE("lubelskie"),
	LUBUSKIE("lubuskie"),
	LODZKIE("łódzkie"),
	MALOPOLSKIE("małopolskie"),
	MAZOWIECKIE("mazowieckie"),
	OPOLSKIE("opolskie"),
	PODKARPACKIE("podkarpackie"),
	PODLASKIE("podlaskie"),
	POMORSKIE("pomorskie"),
	SLASKIE("śląskie"),
	SWIETOKRZYSKIE("świętokrzyskie"),
	WARMIŃSKO_MAZURSKIE("warmińsko-Mazurskie"),
	WIELKOPOLSKIE("wielkopolskie"),
	ZACHODNIOPOMORSKIE("zachodniopomorskie");

	private String label;

	private Wojewodztwo(String label) {
		this.label = label;
	}

	/**
	 * Returns BRAK_DANYCH for null input or when no XML value matches the label; the lookup map is
	 * rebuilt on every call.
	 */
	public static Wojewuf3dztwo wojewodztwoDoXml(Wojewodztwo woj) {
		Wojewuf3dztwo wynik = Wojewuf3dztwo.BRAK_DANYCH;
		if (woj != null) {
			// keys are lower-cased XML values, so the label is matched case-insensitively
			Map<String, Wojewuf3dztwo> map = new HashMap<>();
			for (Wojewuf3dztwo w : Wojewuf3dztwo.values()) {
				map.put(w.value().toLowerCase(), w);
			}
			// For example, KUJAWSKO_POMORSKIE has the label "kujawsko-Pomorskie", which is lowered
			// to "kujawsko-pomorskie" before lookup, so its mixed capitals do not block a match.
			String klucz = woj.getLabel().toLowerCase();
			if(map.containsKey(klucz)){
				wynik = map.get(klucz);
			}
			return wynik;
		}
		return wynik;
	}

	public String getLabel() {
		return label;
	}
}
