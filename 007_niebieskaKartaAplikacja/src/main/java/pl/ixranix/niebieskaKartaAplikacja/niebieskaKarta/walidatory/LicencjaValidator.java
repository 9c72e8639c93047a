/*
 * Checks a Licencja against the current user returned by UzytkownikDAO.get(). It adds a global
 * error with an empty code when the license date is more than a month old or its NIP differs from
 * the user's. Both checks run, so both errors can be reported together.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.walidatory;

import java.time.LocalDate;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.licencja.Licencja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.UzytkownikDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.uzytkownik.Uzytkownik;

@Service
public class LicencjaValidator implements Validator {

    @Autowired
    private UzytkownikDAO uzytkownikDAO;

    @Override
    public boolean supports(Class<?> clazz) {
        return Licencja.class.equals(clazz);
    }

    @Override
    public void validate(Object target, Errors errors) {

        // Assumes supports() was checked first; any other type throws ClassCastException.
        Licencja licencja = (Licencja) target;
        Uzytkownik uzytkownik = uzytkownikDAO.get();

        // isAfter is strict: a license dated the 15th passes through the 15th of the next month
        // and fails from the 16th.
        if (LocalDate.now().isAfter(licencja.getData().plusMonths(1))) {
            errors.reject("", "Licencja wymaga odświeżenia");
        }
        // Objects.equals treats two null NIPs as equal, so that case passes.
        if (!Objects.equals(licencja.getNip(), uzytkownik.getNip())) {
            errors.reject("", "NIP w licencji niezgodny z danymi użytkownika");
        }
    }
}
