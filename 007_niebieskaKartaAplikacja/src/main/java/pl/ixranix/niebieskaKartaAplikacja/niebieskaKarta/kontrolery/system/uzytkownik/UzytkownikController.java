/*
 * Handles the single user record and its license. Each request loads that record as "uzytkownik",
 * along with name/value pairs from every Wojewuf3dztwo constant for the form. A GET loads the
 * license through LicencjaService and validates it, turning each kind of failure into a global
 * error on the same view. A POST validates the bound record and saves it, then asks the service to
 * fetch a license for its license data. On success it redirects; on failure it shows the exception
 * message.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.system.uzytkownik;

import com.google.common.collect.Maps;

import java.io.FileNotFoundException;
import java.security.InvalidKeyException;
import java.security.SignatureException;
import java.util.Collection;
import java.util.EnumSet;
import java.util.InvalidPropertiesFormatException;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Controller;
import org.springframework.validation.Errors;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.licencja.Licencja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.UzytkownikDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.uzytkownik.DaneLicencji;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.uzytkownik.Uzytkownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.LicencjaService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.walidatory.LicencjaValidator;
import pl.ixranix.niebieska_karta.typydanych.v1.Wojewuf3dztwo;

@Controller
@RequestMapping("/uzytkownik")
public class UzytkownikController {

    @Autowired
    private UzytkownikDAO uzytkownikDAO;

    @Autowired
    private LicencjaService licencjaService;

    @Autowired
    private LicencjaValidator licencjaValidator;

    @ModelAttribute("uzytkownik")
    public Uzytkownik uzytkownik() {
        // The record is fetched without any key, and a POST binds the request fields onto this
        // loaded object.
        return uzytkownikDAO.get();
    }

    @PreAuthorize("hasRole('ODCZYT_DANE_UZYTKOWNIKA')")
    @RequestMapping(method = RequestMethod.GET)
    public String get(final @ModelAttribute("uzytkownik") Uzytkownik uzytkownik,
                      final Errors errors) {
        Licencja licencja;
        try {
            licencja = licencjaService.wczytaj();
            // Validation runs only when loading succeeds, and it reports its findings into the
            // same Errors object as the catch blocks.
            licencjaValidator.validate(licencja, errors);
        } catch (FileNotFoundException e) {
            errors.reject("", "Plik licencji nie istnieje");
        } catch (SecurityException e) {
            errors.reject("", "Brak uprawnień do pliku licencji");
        } catch (InvalidPropertiesFormatException e) {
            errors.reject("", "Plik licencji ma niepoprawny format");
        } catch (InvalidKeyException e) {
            errors.reject("", "Plik licencji zawiera nipoprawny podpis");
        } catch (SignatureException e) {
            errors.reject("", "Plik licencji zawiera niezgodny podpis");
        } catch (Exception e) {
            errors.reject("", "Plik uprawnień nie został wczytany poprawnie");
        }
        // The view is returned whether or not loading failed, and any problems reach it through
        // errors.
        return "system/uzytkownik";
    }

    @PreAuthorize("hasRole('ROLA_ADMINISTRATOR') or hasRole('ZAPIS_DANE_UZYTKOWNIKA')")
    @RequestMapping(method = RequestMethod.POST)
    public String post(final @Validated @ModelAttribute("uzytkownik") Uzytkownik uzytkownik,
                       final Errors errors) {
        // Saving and fetching happen only when binding and validation produced no errors.
        if (!errors.hasErrors()) {
            // The record is saved before the fetch, so it stays saved even if fetching the license
            // throws.
            uzytkownikDAO.zapisz(uzytkownik);
            DaneLicencji daneLicencji = uzytkownik.getDaneLicencji();
            try {
                licencjaService.pobierz(daneLicencji);
                return "redirect:/spring/uzytkownik";
            } catch (Exception e) {
                // The exception text becomes a global error, and the form view is shown instead of
                // the redirect.
                errors.reject("", e.getMessage());
            }

        }
        return "system/uzytkownik";
    }

    @ModelAttribute("wojewodztwa")
    public Collection<Map.Entry<String, String>> wojewodztwa() {
        // Each constant becomes a pair of its name() and value(), listed in declaration order
        // because EnumSet iterates by ordinal.
        return EnumSet.allOf(Wojewuf3dztwo.class).stream().map(w -> Maps.immutableEntry(w.name(), w.value())).collect(Collectors.toList());
    }
}
