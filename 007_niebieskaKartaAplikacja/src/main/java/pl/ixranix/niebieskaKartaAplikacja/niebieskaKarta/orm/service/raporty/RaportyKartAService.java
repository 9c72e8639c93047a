/*
 * Builds age-by-sex tables for A cards: each report counts every type A card once, dated by
 * dataKarty. The victim report reads the person register directly. The perpetrator report goes
 * through aktualnyIndex, which reuses a stored index row while a CRC32 over the card file and the
 * register's sex and birth date still matches. Otherwise it rereads the card and saves the row.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.raporty;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.zip.CRC32;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.IndexRaportuLiczbyKartAWgPlciIWiekuSprawcyDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.KartaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.raporty.IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Plec;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.karty.KartyService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.raporty.ZestawienieWgWiekuIPlci;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.repozytorium.Sciezki;
import pl.ixranix.niebieska_karta.v20150120.a.Sekcja3;
import pl.ixranix.niebieska_karta.v20150120.d.Sekcja1;

/**
 * Counts of A cards by age and sex of the victim and of the perpetrator. The age is the one on the
 * card's entry date (its fill-in date when that is missing).
 */
@Service
public class RaportyKartAService {

    @Autowired
    private KartaDAO kartaDAO;
    @Autowired
    private IndexRaportuLiczbyKartAWgPlciIWiekuSprawcyDAO indexDAO;
    @Autowired
    private KartyService kartyService;
    @Autowired
    private Sciezki sciezki;

    /**
     * The victim's sex and birth date come from the person register.
     */
    public List<Map<String, Object>> wgWiekuIPlciPokrzywdzonej() {
        ZestawienieWgWiekuIPlci zestawienie = new ZestawienieWgWiekuIPlci();
        for (Karta karta : kartyA()) {
            Osoba o = karta.getPokrzywdzona();
            // A missing birth date passes null, which lands the card in NIEZNANY.
            zestawienie.dodaj(o.getPlec(), o.getUrodziny() != null ? o.getUrodziny().getData() : null, dataKarty(karta));
        }
        return zestawienie.wiersze();
    }

    /**
     * The perpetrator's data are kept per card in the index: the birth date from section 3 of the
     * card (else from the register), the sex from the register. A row is rebuilt when the checksum
     * of its sources (card file, perpetrator's sex and birth date) has changed.
     */
    @Transactional
    public List<Map<String, Object>> wgWiekuIPlciSprawcy() throws Exception {
        ZestawienieWgWiekuIPlci zestawienie = new ZestawienieWgWiekuIPlci();
        for (Karta karta : kartyA()) {
            // Every index check and rewrite runs inside this one transaction.
            IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy index = aktualnyIndex(karta);
            zestawienie.dodaj(index.getPlec(), index.getDataUrodzenia(), dataKarty(karta));
        }
        return zestawienie.wiersze();
    }

    private IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy aktualnyIndex(Karta karta) throws Exception {
        Osoba agresor = karta.getAgresor();
        Plec plec = agresor != null ? agresor.getPlec() : null;
        // With no perpetrator, sex and birth date are null, so the card counts under inne and
        // NIEZNANY unless the card file gives a date.
        LocalDate urodzinyWRejestrze = agresor != null && agresor.getUrodziny() != null ? agresor.getUrodziny().getData() : null;
        Path plik = sciezki.katalogKartPath().resolve(karta.getPlik());
        CRC32 crc = new CRC32();
        // A missing file adds nothing to the checksum; only the register values below then feed
        // it.
        if (Files.exists(plik)) {
            crc.update(Files.readAllBytes(plik));
        }
        // The register values enter as text, e.g. "K|1980-05-01", or "null|null" when unknown, so
        // a register change invalidates the row even when the file is unchanged.
        crc.update((plec + "|" + urodzinyWRejestrze).getBytes(StandardCharsets.UTF_8));
        long suma = crc.getValue();

        IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy index = indexDAO.znajdzPoId(karta.getId());
        // A stored row is reused only when its checksum equals the new one; a null stored checksum
        // never matches.
        if (index != null && Objects.equals(index.getSumaKontrolna(), suma)) {
            return index;
        }
        LocalDate dataUrodzenia = null;
        // The birth date in section 3 of the card is read only when the file exists; an absent
        // section or person leaves it null.
        if (Files.exists(plik)) {
            kartyService.wczytajTrescXml(karta);
            Sekcja3 sekcja3 = karta.getKarty20150120().getKartaA().getSekcja3();
            Sekcja1.OsobaStosujePrzemoc osoba = sekcja3 != null ? sekcja3.getOsobaStosujePrzemoc() : null;
            dataUrodzenia = osoba != null ? osoba.getDataUrodzenia() : null;
        }
        // A new row is tied to its card; an existing row is overwritten in place.
        if (index == null) {
            index = new IndexRaportuLiczbyKartAWgPlciIWiekuSprawcy();
            index.setKarta(karta);
        }
        index.setPlec(plec);
        // The card's own birth date wins over the register's.
        index.setDataUrodzenia(dataUrodzenia != null ? dataUrodzenia : urodzinyWRejestrze);
        index.setSumaKontrolna(suma);
        // zapisz persists a row without an id and merges one that has an id.
        indexDAO.zapisz(index);
        return index;
    }

    private List<Karta> kartyA() {
        // Loads every card and keeps the A cards in memory.
        return kartaDAO.znajdzWszystko().stream()
                .filter(k -> k.getTyp() == Karta.Typ.A)
                .collect(Collectors.toList());
    }

    private static LocalDate dataKarty(Karta karta) {
        // Entry date, else fill-in date; null when both are missing.
        return karta.getDataWplyniecia() != null ? karta.getDataWplyniecia() : karta.getDataWypelnienia();
    }
}
