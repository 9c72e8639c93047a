/*
 * Creates new aggressors on the same /agresorzy path that ListaAgresorowController uses for
 * listing. The GET handler with widok=nowy opens the shared aggressor form with an empty snapshot.
 * The POST handler saves the submitted snapshot as a new person and redirects to the list.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.osoby.agresorzy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.AgresorService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.OsobaSnapshot;

/**
 * @see AgresorController
 * @see ListaAgresorowController#lista()
 */
@Controller
@RequestMapping(value = "/agresorzy")
public class NowyAgresorController {

    @Autowired
    private AgresorService agresorService;

    /**
     * The widok=nowy parameter separates this GET from the plain list GET on /agresorzy. It reuses
     * the edit view, here filled with an empty OsobaSnapshot.
     */
    @RequestMapping(method = RequestMethod.GET, params = "widok=nowy")
    public ModelAndView nowa() {
        return new ModelAndView("agresorzy/agresor", "osobaSnapshot", new OsobaSnapshot());
    }

    @RequestMapping(method = RequestMethod.POST)
    public String zapisz(
            @ModelAttribute("osobaSnapshot") OsobaSnapshot osobaSnapshot,
            RedirectAttributes redirectAttributes) {
        // A fresh Osoba is passed, so this save always creates a person. The edit form posts to
        // /agresorzy/{id} and is handled by AgresorController instead.
        agresorService.zapisz(osobaSnapshot, new Osoba());
        redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Obiekt poprawnie zapisany");
        return "redirect:/spring/agresorzy";
    }
}
