/*
 * Edits or deletes one existing aggressor addressed by the id in the path. Before every handler,
 * the id is resolved to an Osoba and turned into a snapshot taken as of today, stored under
 * "osobaSnapshot". The edit view shows that snapshot, the delete handler removes the person, and
 * the save handler merges the submitted snapshot into the person and saves it. Both the delete and
 * save handlers redirect to the aggressor list.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.osoby.agresorzy;

import java.time.LocalDate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.OsobaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.AgresorService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.OsobaSnapshot;

/**
 * @see NowyAgresorController
 * @see ListaAgresorowController#lista()
 */
@Controller
@RequestMapping(value = "/agresorzy/{id}")
public class AgresorController {


    @Autowired
    private OsobaDAO osobaDAO;
    @Autowired
    private AgresorService agresorService;

    /**
     * Runs before each handler of this controller. Spring binds submitted form fields onto the
     * snapshot it returns, so a POST starts from the stored data plus the request values.
     */
    @ModelAttribute("osobaSnapshot")
    public OsobaSnapshot osobaSnapshot(@PathVariable("id") Osoba osoba) {
        return OsobaSnapshot.of(osoba).at(LocalDate.now());
    }

    @RequestMapping(method = RequestMethod.GET)
    public String edycja() {
        return "agresorzy/agresor";
    }

    /**
     * The metoda=usun parameter separates this GET from edycja on the same path. The deletion goes
     * straight through the DAO, not AgresorService.
     */
    @RequestMapping(method = RequestMethod.GET, params = "metoda=usun")
    public String usun(@PathVariable("id") Osoba osoba, RedirectAttributes redirectAttributes) {
        osobaDAO.usun(osoba);
        redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Poprawnie usunięto osobę.");
        return "redirect:/spring/agresorzy";
    }

    @RequestMapping(method = RequestMethod.POST)
    public String zapisz(
            @PathVariable("id") Osoba osoba,
            @ModelAttribute("osobaSnapshot") OsobaSnapshot osobaSnapshot,
            RedirectAttributes redirectAttributes) {
        // The merge into the Osoba comes before the save, so AgresorService receives an entity
        // that already holds the edited values.
        osobaSnapshot.mergeTo(osoba);
        agresorService.zapisz(osobaSnapshot, osoba);
        redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Poprawnie zmieniono dane osoby!");
        return "redirect:/spring/agresorzy";
    }
}
