package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.raporty;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Plec;

/**
 * Counts of cards by age bracket (rows) and sex (columns kobiety, mezczyzni, inne; a person with
 * no sex given counts under inne), with row and column totals. The rows are what the report
 * design kartyAWgWiekuIPlci reads from the app context key "wiersze".
 */
public class ZestawienieWgWiekuIPlci {

    private final Map<PrzedzialWieku, long[]> liczby = new EnumMap<>(PrzedzialWieku.class);

    public ZestawienieWgWiekuIPlci() {
        for (PrzedzialWieku p : PrzedzialWieku.values()) {
            // Three columns: women, men, everyone else.
            liczby.put(p, new long[3]);
        }
    }

    public void dodaj(Plec plec, LocalDate dataUrodzenia, LocalDate naDzien) {
        // A null sex, or any value other than K or M, goes to column 2.
        int kolumna = plec == Plec.K ? 0 : plec == Plec.M ? 1 : 2;
        liczby.get(PrzedzialWieku.dla(dataUrodzenia, naDzien))[kolumna]++;
    }

    public List<Map<String, Object>> wiersze() {
        List<Map<String, Object>> wynik = new ArrayList<>();
        long[] razem = new long[3];
        // Every bracket gives a row, zeros included, in enum order.
        for (PrzedzialWieku p : PrzedzialWieku.values()) {
            long[] l = liczby.get(p);
            wynik.add(wiersz(p.getLabel(), l));
            for (int i = 0; i < 3; i++) {
                razem[i] += l[i];
            }
        }
        // The totals row comes last and is labelled "razem".
        wynik.add(wiersz("razem", razem));
        return wynik;
    }

    private static Map<String, Object> wiersz(String przedzial, long[] l) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("przedzial", przedzial);
        w.put("kobiety", l[0]);
        w.put("mezczyzni", l[1]);
        w.put("inne", l[2]);
        // For example, 3 women, 2 men and 1 other give a razem of 6.
        w.put("razem", l[0] + l[1] + l[2]);
        return w;
    }
}
