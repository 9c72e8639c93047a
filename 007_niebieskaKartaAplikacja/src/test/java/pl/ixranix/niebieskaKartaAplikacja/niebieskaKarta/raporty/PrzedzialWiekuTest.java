package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.raporty;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Plec;

/**
 * The age brackets of the card A reports (whole years on the card's date) and the tally by sex.
 */
public class PrzedzialWiekuTest {

    private static final LocalDate KARTA = LocalDate.of(2015, 6, 15);

    @Test
    public void granicePrzedzialow() {
        assertEquals(PrzedzialWieku.DO_12, PrzedzialWieku.dla(LocalDate.of(2002, 6, 16), KARTA));
        assertEquals(PrzedzialWieku.OD_13_DO_17, PrzedzialWieku.dla(LocalDate.of(2002, 6, 15), KARTA));
        assertEquals(PrzedzialWieku.OD_18_DO_29, PrzedzialWieku.dla(LocalDate.of(1997, 6, 15), KARTA));
        assertEquals(PrzedzialWieku.OD_45_DO_59, PrzedzialWieku.dla(LocalDate.of(1955, 6, 16), KARTA));
        assertEquals(PrzedzialWieku.OD_60, PrzedzialWieku.dla(LocalDate.of(1955, 6, 15), KARTA));
        assertEquals(PrzedzialWieku.NIEZNANY, PrzedzialWieku.dla(null, KARTA));
        assertEquals(PrzedzialWieku.NIEZNANY, PrzedzialWieku.dla(LocalDate.of(2015, 6, 16), KARTA));
    }

    @Test
    public void zestawienie() {
        ZestawienieWgWiekuIPlci z = new ZestawienieWgWiekuIPlci();
        z.dodaj(Plec.K, LocalDate.of(1980, 1, 1), KARTA);
        z.dodaj(Plec.M, LocalDate.of(1980, 1, 1), KARTA);
        z.dodaj(null, null, KARTA);
        List<Map<String, Object>> w = z.wiersze();
        Map<String, Object> od30 = w.get(PrzedzialWieku.OD_30_DO_44.ordinal());
        assertEquals(1L, od30.get("kobiety"));
        assertEquals(1L, od30.get("mezczyzni"));
        assertEquals(2L, od30.get("razem"));
        assertEquals(1L, w.get(PrzedzialWieku.NIEZNANY.ordinal()).get("inne"));
        Map<String, Object> razem = w.get(w.size() - 1);
        assertEquals("razem", razem.get("przedzial"));
        assertEquals(3L, razem.get("razem"));
    }
}
