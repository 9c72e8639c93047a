package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.rejestry;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.repozytorium.Sciezki;

/**
 * Shared steps of the card and report tests: persons made through the registers' forms, the card
 * forms' fields as they are posted, the card file read back, the text of a PDF.
 */
abstract class BazaKart extends BazaRejestrow {

    /**
     * The prefix of card A's fields in the posted parameter names.
     */
    protected static final String A = "karty20150120.kartaA.";

    /** A person saved through the register's form (victim or aggressor), with sex, birth date and address. */
    protected long osoba(String rejestr, String nazwisko, String plec, LocalDate urodziny) throws Exception {
        // The form's fields as they are posted. The voivodeship is sent as the enum constant's
        // name.
        mockMvc.perform(zZespolem(post("/spring/" + rejestr)).param("tozsamosc.imiona.nazwisko", nazwisko)
                .param("tozsamosc.imiona.imie1", "Ewa").param("plec", plec).param("urodziny.data", data(urodziny))
                .param("adresy.zamieszkania.miejscowosc", "Toruń").param("adresy.zamieszkania.ulica", "Ulica" + U)
                .param("adresy.zamieszkania.nrDomu", "7").param("adresy.zamieszkania.wojewodztwo", "KUJAWSKO_POMORSKIE"));
        // The post does not return the id, so it is read back by surname. max(ID) takes the newest
        // person when the surname repeats.
        return id("select max(o.ID) from OSOBA o join OSOBA_TOZSAMOSC_IMIONA i on i.OSOBA_ID = o.ID "
                + "where i.TOZSAMOSC_IMIONA_NAZWISKO = ?", nazwisko);
    }

    /** The fields every card form posts: the register's data, the XML header and the metryczka. */
    protected static <B extends MockHttpServletRequestBuilder> B karta(B zadanie, String typ, long osoba, Long procedura, long agresor) {
        String k = "karty20150120.karta" + typ + ".";
        // A null procedure is posted as an empty value, i.e. no procedure chosen. Card A is saved
        // that way because its save opens the procedure.
        zadanie.param("osoba", Long.toString(osoba)).param("procedura.id", procedura == null ? "" : procedura.toString())
                .param("agresor", Long.toString(agresor)).param("skladajacy", administrator().getId().toString())
                .param(k + "typ", typ).param(k + "nazwaAplikacji", "Niebieska Karta")
                .param(k + "metryczka.dataWpłynięcia", data(LocalDate.now())).param(k + "metryczka.miejscowość", "Toruń");
        // The team is added last, so a caller's request needs no zZespolem of its own.
        return zZespolem(zadanie);
    }

    /** A new card A saved through its form; returns its id. */
    protected long nowaKartaA(long osoba, String nazwisko, long agresor, LocalDate urodzinySprawcy) throws Exception {
        // The second family row is left empty on purpose; KartyTest checks that it is dropped from
        // the file.
        mockMvc.perform(karta(post("/spring/karty/A"), "A", osoba, null, agresor).param("nrSprawy", "NS-" + U)
                .param(A + "sekcja1.osobaPokrzywdzona.nazwisko", nazwisko).param(A + "sekcja1.osobaPokrzywdzona.imię", "Ewa")
                .param(A + "sekcja3.osobaStosujePrzemoc.nazwisko", "Sprawca" + U)
                .param(A + "sekcja3.osobaStosujePrzemoc.dataUrodzenia", data(urodzinySprawcy))
                .param(A + "sekcja17.rodzina[0].imię", "Piotr").param(A + "sekcja17.rodzina[0].nazwisko", "Syn" + U)
                .param(A + "sekcja17.rodzina[1].imię", "").param(A + "sekcja17.rodzina[1].nazwisko", ""))
                .andExpect(redirectedUrl("/spring/karty?osoba=" + osoba));
        // The card id is read back by victim and type. max(ID) picks the card just saved.
        return id("select max(ID) from KARTA where POKRZYWDZONA_ID = ? and TYP = 'A'", osoba);
    }

    /** The card's XML file in the file repository. */
    protected static String plikKarty(long karta) throws Exception {
        // PLIK holds the file's name relative to the card directory.
        String plik = jdbc().queryForObject("select PLIK from KARTA where ID = ?", String.class, karta);
        return new String(Files.readAllBytes(bean(Sciezki.class).katalogKartPath().resolve(plik)), StandardCharsets.UTF_8);
    }

    /** The text of all pages of a PDF response. */
    protected String tekstPdf(String url) throws Exception {
        // The response status is not checked. A body that is not a PDF makes PdfReader throw.
        byte[] pdf = mockMvc.perform(zZespolem(get(url))).andReturn().getResponse().getContentAsByteArray();
        PdfReader czytnik = new PdfReader(pdf);
        StringBuilder tekst = new StringBuilder();
        // PdfReader numbers pages from 1 to getNumberOfPages(), both ends included.
        for (int i = 1; i <= czytnik.getNumberOfPages(); i++) {
            tekst.append(new PdfTextExtractor(czytnik).getTextFromPage(i));
        }
        return tekst.toString();
    }
}
