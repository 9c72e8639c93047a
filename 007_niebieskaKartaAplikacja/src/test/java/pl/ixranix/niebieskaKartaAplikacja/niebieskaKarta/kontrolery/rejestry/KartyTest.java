/*
 * Takes one victim and one aggressor, both made through the register forms, through the whole card
 * cycle. Card A is opened pre-filled from the victim, saved to the database and to an XML file in
 * the card directory, then edited. Cards B, C and D are posted into card A's procedure. The test
 * checks in turn the XML files, the card list, the aggressor's data as card sections, and the PDF
 * and HTML printouts. Finally, an employee lacking card rights is refused a delete, and the four
 * cards are deleted newest first along with their files.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.rejestry;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.uprawnienia.Rola;

/**
 * Card A generated from the victim's data, saved (opening a procedure),
 * edited, printed and deleted; cards B, C and D joining that procedure; the aggressor's data filled
 * into a card section; each card printed as PDF and HTML.
 */
public class KartyTest extends BazaKart {

    @Test
    public void kartyAdoD() throws Exception {
        // The victim and the aggressor each get a row through their own register, and their ids
        // come back by surname.
        long osoba = osoba("osoby", "Karta" + U, "K", LocalDate.of(1985, 5, 6));
        long agresor = osoba("agresorzy", "Agresor" + U, "M", LocalDate.of(1980, 1, 2));

        // The new card A form is already filled with the victim's surname in section 1.
        mockMvc.perform(zZespolem(get("/spring/karty/A/nowa").param("osoba", Long.toString(osoba))))
                .andExpect(view().name("karty/v20150120/kartaA"))
                .andExpect(model().attribute("karta", hasProperty("karty20150120", hasProperty("kartaA", hasProperty("sekcja1",
                        hasProperty("osobaPokrzywdzona", hasProperty("nazwisko", is("Karta" + U))))))));
        long kartaA = nowaKartaA(osoba, "Karta" + U, agresor, LocalDate.of(1980, 1, 2));
        // Saving card A opened a procedure; its id is read from the card row and posted with every
        // later card.
        Long procedura = id("select PROCEDURA_ID from KARTA where ID = ?", kartaA);
        String xml = plikKarty(kartaA);
        assertTrue(xml.contains("<nazwisko>Syn" + U + "</nazwisko>"), xml);
        // Splitting on the tag with limit -1 gives one more piece than there are tags, e.g. two
        // pieces for one <rodzina>; the blank second family row must not be written.
        assertEquals(1, xml.split("<rodzina>", -1).length - 1, "the empty family row is dropped");

        mockMvc.perform(zZespolem(get("/spring/karty/A/" + kartaA))).andExpect(view().name("karty/v20150120/kartaA"));
        // The edit posts the common fields again with the procedure and adds the mother's name;
        // afterwards the XML holds both the new name and the family row from the first save.
        mockMvc.perform(karta(post("/spring/karty/A/" + kartaA), "A", osoba, procedura, agresor).param(A + "sekcja1.osobaPokrzywdzona.imięMatki", "Matka" + U))
                .andExpect(redirectedUrl("/spring/karty?osoba=" + osoba));
        xml = plikKarty(kartaA);
        assertTrue(xml.contains("<imieMatki>Matka" + U + "</imieMatki>") && xml.contains("Syn" + U), xml);

        // cards B, C and D join the procedure of card A and take its aggressor
        mockMvc.perform(zZespolem(get("/spring/karty/B/nowa").param("osoba", Long.toString(osoba))))
                .andExpect(model().attribute("karta", hasProperty("procedura", hasProperty("id", is(procedura)))))
                .andExpect(model().attribute("karta", hasProperty("agresor", hasProperty("id", is(agresor)))));
        // The blank second officer row checks that empty rows are dropped in card B too, as the
        // policjanci count below confirms.
        mockMvc.perform(karta(post("/spring/karty/B"), "B", osoba, procedura, agresor)
                .param("karty20150120.kartaB.krok1.pytanie6.policjanci[0].imię", "Jan")
                .param("karty20150120.kartaB.krok1.pytanie6.policjanci[0].nazwisko", "Policjant" + U)
                .param("karty20150120.kartaB.krok1.pytanie6.policjanci[1].nazwisko", "")
                .param("karty20150120.kartaB.krok2.placówkiUdzielającePomocy.instytucjeLokalne[0].nazwa", "Ośrodek" + U))
                .andExpect(redirectedUrl("/spring/karty?osoba=" + osoba));
        mockMvc.perform(karta(post("/spring/karty/C"), "C", osoba, procedura, agresor)
                .param("karty20150120.kartaC.sekcja2.osobaPokrzywdzona.nazwisko", "Karta" + U)
                .param("karty20150120.kartaC.sekcja3.osobaStosujePrzemoc.miejsceUrodzenia", "Miejsce" + U)).andExpect(redirectedUrl("/spring/karty?osoba=" + osoba));
        mockMvc.perform(karta(post("/spring/karty/D"), "D", osoba, procedura, agresor)
                .param("karty20150120.kartaD.sekcja1.osobaStosujePrzemoc.nazwisko", "Agresor" + U))
                .andExpect(redirectedUrl("/spring/karty?osoba=" + osoba));
        // Each of B, C and D is found by victim, type and procedure, so each query expects exactly
        // one row.
        long kartaB = id("select ID from KARTA where POKRZYWDZONA_ID = ? and TYP = 'B' and PROCEDURA_ID = ?", osoba, procedura);
        long kartaC = id("select ID from KARTA where POKRZYWDZONA_ID = ? and TYP = 'C' and PROCEDURA_ID = ?", osoba, procedura);
        long kartaD = id("select ID from KARTA where POKRZYWDZONA_ID = ? and TYP = 'D' and PROCEDURA_ID = ?", osoba, procedura);
        xml = plikKarty(kartaB);
        // Only one <policjanci> tag remains for the two posted rows.
        assertEquals(1, xml.split("<policjanci>", -1).length - 1, "the officer without a name is dropped: " + xml);
        mockMvc.perform(zZespolem(get("/spring/karty").param("osoba", Long.toString(osoba)))).andExpect(view().name("karty/lista"))
                .andExpect(model().attribute("karty", org.hamcrest.Matchers.hasSize(4)));

        // the aggressor's data from the register, as a card section
        mockMvc.perform(zZespolem(get("/spring/agresorzy/" + agresor).param("widok", "daneAgresoraD")))
                .andExpect(view().name("karty/v20150120/utils/daneAgresora"))
                .andExpect(model().attribute("karta", hasProperty("karty20150120", hasProperty("kartaD", hasProperty("sekcja1",
                        hasProperty("osobaStosujePrzemoc", hasProperty("dataUrodzenia", is(LocalDate.of(1980, 1, 2)))))))));
        // daneAgresoraA places the same register data in card A's section 3, where the street
        // saved with the register form shows up.
        mockMvc.perform(zZespolem(get("/spring/agresorzy/" + agresor).param("widok", "daneAgresoraA")))
                .andExpect(model().attribute("karta", hasProperty("karty20150120", hasProperty("kartaA", hasProperty("sekcja3",
                        hasProperty("osobaStosujePrzemoc", hasProperty("miejsceZamieszkania", hasProperty("ulica", is("Ulica" + U)))))))));

        // printouts: the card's own data in the PDF text and in the HTML
        assertTrue(tekstPdf("/spring/karty/" + kartaA + "?metoda=wydrukPDF").contains("Syn" + U));
        // Each PDF printout goes through the shared /spring/karty/{id} URL, and the text extracted
        // from all its pages must contain a value posted only into that card.
        assertTrue(tekstPdf("/spring/karty/" + kartaB + "?metoda=wydrukPDF").contains("Policjant" + U));
        assertTrue(tekstPdf("/spring/karty/" + kartaC + "?metoda=wydrukPDF").contains("Miejsce" + U));
        assertTrue(tekstPdf("/spring/karty/" + kartaD + "?metoda=wydrukPDF").contains("Agresor" + U));
        // The HTML printout shows the mother's name added in the edit, so it renders the edited
        // card.
        mockMvc.perform(zZespolem(get("/spring/karty/" + kartaA).param("metoda", "wydrukHTML")))
                .andExpect(content().contentTypeCompatibleWith("text/html"))
                .andExpect(content().string(containsString("Matka" + U)));

        // an employee without the card rights deletes none
        mockMvc(false, false).perform(zZespolem(get("/spring/karty/A/" + kartaA).param("metoda", "usun")).with(user("bezKart" + U).authorities(Rola.ROLA_PRACOWNIK)))
                .andExpect(view().name("accessDenied"));
        // The user without card rights gets the accessDenied view, and all four cards remain.
        assertEquals(4L, id("select count(*) from KARTA where POKRZYWDZONA_ID = ?", osoba));
        // Cards are deleted in reverse creation order, from D back to A. The file name and type
        // are read before each delete because the row disappears with it.
        for (long karta : new long[] {kartaD, kartaC, kartaB, kartaA}) {
            String plik = jdbc().queryForObject("select PLIK from KARTA where ID = ?", String.class, karta);
            String typ = jdbc().queryForObject("select TYP from KARTA where ID = ?", String.class, karta);
            mockMvc.perform(zZespolem(get("/spring/karty/" + typ + "/" + karta).param("metoda", "usun")))
                    .andExpect(redirectedUrl("/spring/karty?osoba=" + osoba));
            // Each delete also removes the card's XML file from the card directory.
            assertFalse(java.nio.file.Files.exists(bean(pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.repozytorium.Sciezki.class)
                    .katalogKartPath().resolve(plik)));
        }
        assertEquals(0L, id("select count(*) from KARTA where POKRZYWDZONA_ID = ?", osoba));
    }
}
