/*
 * Copies people from the pomost Osoba records into this application as victims or aggressors. The
 * GET handler shows every source record, sorted by surname, with an empty Osoba as the form
 * object. The POST handler reads the chosen source ids and the chosen type from that form. For
 * each id whose import check returns 0, it builds an OsobaSnapshot field by field and saves it
 * through OsobaService or AgresorService. It then redirects back to the list with a flash message
 * giving the count.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.osoby;

import java.time.LocalDate;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.adres.Adres;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Dokument;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Rodzice;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Urodziny;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Imiona;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Plec;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Telefon;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Wojewodztwo;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.AgresorService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.OsobaService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.adres.AdresySnapshot;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.OsobaSnapshot;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.TozsamoscSnapshot;
import pl.ixranix.niebieskaKartaAplikacja.pomost.orm.dao.OsobaDAO;
import pl.ixranix.niebieskaKartaAplikacja.pomost.orm.model.Osoba;

@Controller
@RequestMapping("/importOsobyTTPomoc")
public class ImportOsobyTTPomocController {

    /**
     * The source DAO, from the pomost package, supplies the records offered for import. The DAO on
     * the next field belongs to this application and is used here only for the per-id import
     * check.
     */
    @Autowired
    OsobaDAO ttOsobaDAO;

    @Autowired
    pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.OsobaDAO osobaDAO;

    @Autowired
    OsobaService osobaService;

    @Autowired
    AgresorService agresorService;

    @RequestMapping(method = RequestMethod.GET)
    public ModelAndView listaImportu(Model model) {
        // The list from the DAO is sorted in place, so the template receives it already ordered by
        // surname.
        List<Osoba> listaTTOsob = ttOsobaDAO.znajdzWszystko();
        listaTTOsob.sort((o1, o2) -> o1.getNazwisko().compareTo(o2.getNazwisko()));
        model.addAttribute("listaTTOsob", listaTTOsob);
        // The empty Osoba is the form backing object: its ttOsoby collects the ticked source ids
        // and its typ picks the target role, both read back in importuj.
        model.addAttribute("osoba", new pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba());
        return new ModelAndView("osoby/import");
    }

    @RequestMapping(method = RequestMethod.POST)
    public String importuj(@ModelAttribute("osoba") pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba osoba, RedirectAttributes redirectAttributes) {
        // Counts only the records actually saved. Ids skipped by the check are left out, so
        // selecting ids 5, 7 and 9, with 7 already checked non-zero, reports 2.
        int i = 0;
        // A null or empty selection skips the loop and still redirects with a count of 0.
        if (osoba.getTtOsoby() != null && osoba.getTtOsoby().size() > 0) {
            for (Integer idTtOs : osoba.getTtOsoby()) {
                // Only a result of exactly 0 lets the id be imported. Any other value skips it
                // silently.
                Long test = osobaDAO.sprawdzImportOsoby(idTtOs);
                if (test == 0) {
                    Osoba tto = ttOsobaDAO.znajdzPoId(idTtOs);
                    OsobaSnapshot os = new OsobaSnapshot();
                    Imiona imiona = new Imiona();
                    TozsamoscSnapshot tozsamosc = new TozsamoscSnapshot();
                    Dokument dokument = new Dokument();
                    Urodziny urodziny = new Urodziny();
                    AdresySnapshot adresy = new AdresySnapshot();
                    Adres adres = new Adres();
                    Rodzice rodzice = new Rodzice();

                    // Stores the source record's id on the new snapshot alongside the copied
                    // names, document number, PESEL and birth date below.
                    os.setIdPomost(tto.getIdTTPomoc());
                    imiona.setImie1(tto.getImie());
                    imiona.setImie2(tto.getDrugieImie());
                    imiona.setNazwisko(tto.getNazwisko());
                    tozsamosc.setImiona(imiona);
                    dokument.setNumer(tto.getNumerDokumentu());
                    dokument.setPesel(tto.getPesel());
                    tozsamosc.setDokumenty(dokument);
                    os.setTozsamosc(tozsamosc);
                    urodziny.setData(tto.getDataUrodzenia());
                    os.setUrodziny(urodziny);

                    // When the source gender is null, plec stays unset. A value equal to Integer 1
                    // maps to M, and any other non-null value maps to K.
                    if (tto.getPlec() != null) {
                        Plec p;
                        p = tto.getPlec().equals(1) ? Plec.M : Plec.K;
                        os.setPlec(p);
                    }
                    adres.setKodPocztowy(tto.getKodPocztowy());
                    adres.setMiejscowosc(tto.getMiejscowosc());
                    adres.setUlica(tto.getUlica());
                    adres.setNrDomu(tto.getNrDomu());
                    adres.setNrLokalu(tto.getNrLokalu());
                    // The source record has no voivodeship, so BRAK_DANYCH is stored. The address
                    // set is dated today.
                    adres.setWojewodztwo(Wojewodztwo.BRAK_DANYCH);
                    adresy.setZamieszkania(adres);
                    adresy.setData(LocalDate.now());
                    os.setAdresy(adresy);

                    // A telephone entry is added only when the source has a number, so no blank
                    // phone is created.
                    if (tto.getTelefon() != null) {
                        Telefon tel = new Telefon();
                        tel.setNumer(tto.getTelefon());
                        os.getTelefony().add(tel);
                    }

                    // Parent names that are null or shorter than 3 characters are replaced with an
                    // empty string before copying. For example, "Al" becomes "" while "Jan" is
                    // kept.
                    if (tto.getImieOjca() == null || tto.getImieOjca().length() < 3)
                        tto.setImieOjca("");
                    if (tto.getImieMatki() == null || tto.getImieMatki().length() < 3)
                        tto.setImieMatki("");

                    Imiona imionaOjca = new Imiona();
                    imionaOjca.setImie1(tto.getImieOjca());
                    rodzice.setOjciec(imionaOjca);
                    Imiona imionaMatki = new Imiona();
                    imionaMatki.setImie1(tto.getImieMatki());
                    rodzice.setMatka(imionaMatki);

                    os.setRodzice(rodzice);

                    // Typ OFIARA saves through OsobaService. Every other type saves through
                    // AgresorService. Each save gets a fresh Osoba, so a new person is created
                    // instead of an existing one being updated.
                    if (osoba.getTyp().equals(pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba.Typ.OFIARA)) {
                        osobaService.zapisz(os, new pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba());
                    } else {
                        agresorService.zapisz(os, new pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba());
                    }
                    i++;
                }
            }
        }

        // A flash attribute carries the count across the redirect to the GET handler, which
        // rebuilds the list.
        redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Poprawnie importowano dane " + i + " wybranych osób!");
        return "redirect:/spring/importOsobyTTPomoc";
    }
}
