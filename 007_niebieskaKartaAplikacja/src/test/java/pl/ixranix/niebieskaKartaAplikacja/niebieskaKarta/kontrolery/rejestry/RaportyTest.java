/*
 * Checks the reports menu, the families-by-address PDF, the two A-card age-and-sex reports and a
 * meeting's attendance printout, using only data the tests create themselves. Report counts are
 * measured as a before/after difference, so rows left by other tests do not affect the result. The
 * reports test snapshots both age-and-sex lists, adds one A card, and expects exactly one matching
 * bucket in each list to grow by one. The attendance test saves a meeting in a transaction,
 * renders its printout and always deletes the meeting afterwards.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.rejestry;

import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.OsobaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.SpotkanieDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.spotkanie.Spotkanie;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.raporty.RaportyKartAService;

/**
 * The reports menu, the families-by-address report and the two A-card
 * reports by age and sex (PDF), and the meeting's attendance list.
 */
public class RaportyTest extends BazaKart {

    @Test
    public void raporty() throws Exception {
        LocalDate dzis = LocalDate.now();
        // The victim is 40 today and the aggressor's register birth date makes him 50.
        long osoba = osoba("osoby", "Rodzina" + U, "K", dzis.minusYears(40));
        long agresor = osoba("agresorzy", "Sprawca" + U, "M", dzis.minusYears(50));
        RaportyKartAService raporty = bean(RaportyKartAService.class);
        // The snapshots are taken before the card exists, so przyrost counts only this card.
        List<Map<String, Object>> pokrzywdzonePrzed = raporty.wgWiekuIPlciPokrzywdzonej();
        List<Map<String, Object>> sprawcyPrzed = raporty.wgWiekuIPlciSprawcy();
        // The card is given a perpetrator birth date 20 years back, deliberately different from
        // the register's 50.
        long karta = nowaKartaA(osoba, "Rodzina" + U, agresor, dzis.minusYears(20));

        mockMvc.perform(zZespolem(get("/spring/raporty"))).andExpect(view().name("raporty/lista"));
        String rodziny = tekstPdf("/spring/raporty/rodziny-wg-adresow?metoda=wydrukPDF");
        // The families report must show the card's address together with both surnames.
        assertTrue(rodziny.contains("Toruń, ul. Ulica" + U + " 7") && rodziny.contains("Rodzina" + U) && rodziny.contains("Sprawca" + U), rodziny);

        // the victim is 40 (register), the perpetrator 20 (birth date on the card, not the register's 50)
        assertEquals(1L, przyrost(pokrzywdzonePrzed, raporty.wgWiekuIPlciPokrzywdzonej(), "30–44 lat", "kobiety"));
        assertEquals(1L, przyrost(sprawcyPrzed, raporty.wgWiekuIPlciSprawcy(), "18–29 lat", "mezczyzni"));
        // The card's perpetrator birth date is copied into this index table under the card's id.
        assertEquals(java.sql.Date.valueOf(dzis.minusYears(20)),
                jdbc().queryForObject("select DATA_URODZENIA from INDEX_RAPORTU_L_I_WIEKU_SPRAWCY where KARTA_ID = ?", java.sql.Date.class, karta));
        // Each PDF is checked through its extracted text rather than its bytes.
        assertTrue(tekstPdf("/spring/raporty/kartyA-wiek-plec-pokrzywdzony?metoda=wydrukPDF").contains("osoby pokrzywdzonej"));
        String sprawcy = tekstPdf("/spring/raporty/kartyA-wiek-plec-sprawca?metoda=wydrukPDF");
        assertTrue(sprawcy.contains("osoby stosującej przemoc") && sprawcy.contains("18–29 lat"), sprawcy);

        // Deleting the card must also delete its index row, which the count query checks.
        mockMvc.perform(zZespolem(get("/spring/karty/A/" + karta).param("metoda", "usun")));
        assertEquals(0L, id("select count(*) from INDEX_RAPORTU_L_I_WIEKU_SPRAWCY where KARTA_ID = ?", karta));
    }

    @Test
    public void listaObecnosci() throws Exception {
        long gosc = osoba("osoby", "Gosc" + U, "K", LocalDate.of(1990, 1, 1));
        // The meeting is built and saved in one transaction, where the guest is loaded by id.
        Spotkanie spotkanie = wTransakcji(() -> {
            Spotkanie s = new Spotkanie();
            s.setTyp(Spotkanie.Typ.POS);
            s.setTypZespolu(Spotkanie.TypZespolu.ZI);
            s.setDataSpotkania(LocalDate.of(2015, 3, 4));
            // The angle brackets let the printout be checked for HTML escaping, expected as
            // &lt;b&gt;.
            s.setUwagi("a <b> c");
            s.setPracownicy(Arrays.asList(administrator()));
            s.setGoscie(Arrays.asList(bean(OsobaDAO.class).znajdzPoId(gosc)));
            bean(SpotkanieDAO.class).zapisz(s);
            return s;
        });
        try {
            // The printout must contain the meeting date, the administrator's surname, the guest
            // marked (gość), a <td>2</td> cell and the escaped remarks.
            mockMvc.perform(zZespolem(get("/spring/spotkania/" + spotkanie.getId() + "/wydrukListyObecnosci")))
                    .andExpect(view().name("wydruk/genericWydruk"))
                    .andExpect(model().attribute("wydruk", allOf(containsString("LISTA OBECNOŚCI"),
                            containsString("posiedzeniu zespołu interdyscyplinarnego w dniu 2015-03-04"),
                            containsString(administrator().getImiona().getNazwisko()), containsString("Gosc" + U + " (gość)"), containsString("<td>2</td>"), containsString("Uwagi: a &lt;b&gt; c"))));
        } finally {
            // The meeting is deleted even when an expectation fails, so it does not linger for
            // other tests.
            bean(SpotkanieDAO.class).usun(spotkanie);
        }
    }

    /**
     * Growth of one bucket between two snapshots. For example, 3 kobiety in 30–44 lat before and 4
     * after gives 1.
     */
    private static long przyrost(List<Map<String, Object>> przed, List<Map<String, Object>> po, String przedzial, String kolumna) {
        return liczba(po, przedzial, kolumna) - liczba(przed, przedzial, kolumna);
    }

    private static long liczba(List<Map<String, Object>> wiersze, String przedzial, String kolumna) {
        // Sums the column over rows whose przedzial matches, so a missing bucket counts as 0. Each
        // value is cast to Long, so a column of another type would throw ClassCastException.
        return wiersze.stream().filter(w -> przedzial.equals(w.get("przedzial"))).mapToLong(w -> (Long) w.get(kolumna)).sum();
    }
}
