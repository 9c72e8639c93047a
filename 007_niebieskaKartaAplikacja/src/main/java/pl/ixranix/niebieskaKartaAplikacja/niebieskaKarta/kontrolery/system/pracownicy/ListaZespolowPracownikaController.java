/*
 * Mirrors the institution controller for interdisciplinary teams: it lists the teams an employee
 * currently belongs to, offers the teams they are not in, and adds or removes membership. For
 * every request, the Pracownik resolved from the path and its snapshot dated today are placed in
 * the model first. The list and the form read through PracownikDAO and ZespolDAO, and membership
 * changes go through PracownikService. Each change ends in a redirect back to /zespoly.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.system.pracownicy;

import com.google.common.collect.Iterables;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.PracownikDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ZespolDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.PracownikService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.autoryzacja.PracownikSnapshot;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.zespol.ZespolSnapshot;

@Controller
@RequestMapping(value = "/pracownicy/{pracownik}/zespoly")
public class ListaZespolowPracownikaController {

    @Autowired
    private PracownikDAO pracownikDAO;

    @Autowired
    private PracownikService pracownikService;

    @Autowired
    private ZespolDAO zespolDAO;

    @ModelAttribute("pracownik")
    public Pracownik pracownik(@PathVariable("pracownik") Pracownik pracownik) {
        return pracownik;
    }

    /**
     * Built fresh for every request; post binds the submitted team choice and other fields onto
     * this instance, because its unannotated PracownikSnapshot parameter maps to the attribute
     * name pracownikSnapshot.
     */
    @ModelAttribute("pracownikSnapshot")
    public PracownikSnapshot pracownikSnapshot(@ModelAttribute("pracownik") Pracownik pracownik) {
        return PracownikSnapshot.of(pracownik).at(LocalDate.now());
    }

    @RequestMapping(method = RequestMethod.GET)
    public String lista(Model model, @ModelAttribute("pracownik") Pracownik pracownik) {
        List<Zespol> zespoly = pracownikDAO.aktualneZespolyPracownika(pracownik);

        List<ZespolSnapshot> zespolySnap = new ArrayList<>();
        // Each team becomes a snapshot as of the request date, so the view sees team data valid
        // today.
        zespoly.forEach(z -> zespolySnap.add(ZespolSnapshot.of(z).at(LocalDate.now())));

        model.addAttribute("zespoly", zespolySnap);

        return "system/pracownicy/zespoly";
    }

    @RequestMapping(method = RequestMethod.GET, params = "widok=formularz")
    public String formularz(Model model, @ModelAttribute("pracownik") Pracownik pracownik) {

        List<Zespol> zespoly = zespolDAO.znajdzWszystko();

        // Matching uses the entities' equals: if the employee is in teams A and C out of A, B and
        // C, the form gets only B. The removal changes the znajdzWszystko list in place.
        Iterables.removeAll(zespoly, pracownikDAO.aktualneZespolyPracownika(pracownik));

        model.addAttribute("zespoly", zespoly);

        return "system/pracownicy/zespolyForm";

    }

    @PreAuthorize("hasRole('ROLA_ADMINISTRATOR')")
    @RequestMapping(method = RequestMethod.POST)
    public String post(PracownikSnapshot pracownikSnap, @ModelAttribute("pracownik") Pracownik pracownik) {

        // Taken from the submitted form before mergeTo writes the snapshot back onto the entity.
        Zespol zespol = pracownikSnap.getZespol();

        pracownikSnap.mergeTo(pracownik);

        pracownikService.dodajDoSkladuZespolu(zespol, pracownik);

        // With id 12 the result is redirect:/spring/pracownicy/12/zespoly.
        return new StringBuilder("redirect:/spring/pracownicy/").append(pracownik.getId()).append("/zespoly").toString();

    }

    @PreAuthorize("hasRole('ROLA_ADMINISTRATOR')")
    @RequestMapping(method = RequestMethod.GET, value = "/{zespol}", params = "metoda=usun")
    public String usun(@ModelAttribute("pracownik") Pracownik pracownik, @PathVariable("zespol") Zespol zespol) {

        pracownikService.usunZeSkladuZespolu(zespol, pracownik);

        return new StringBuilder("redirect:/spring/pracownicy/").append(pracownik.getId()).append("/zespoly").toString();
    }
}
