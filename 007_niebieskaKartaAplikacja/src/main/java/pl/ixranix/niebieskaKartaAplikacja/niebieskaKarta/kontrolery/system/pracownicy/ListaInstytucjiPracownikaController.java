/*
 * Serves the list of institutions a given employee currently belongs to, the form for adding one,
 * and the add and remove actions. Before every handler here, Spring runs both @ModelAttribute
 * methods: the {pracownik} path segment becomes a Pracownik, and a PracownikSnapshot of it dated
 * today is built. Reads go through PracownikDAO, while changes go through PracownikService. Each
 * change ends in a redirect back to the list, so refreshing the browser does not repeat it.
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

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.InstytucjaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.PracownikDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja.Instytucja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.PracownikService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.autoryzacja.PracownikSnapshot;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.instytucja.InstytucjaSnapshot;

@Controller
@RequestMapping(value = "/pracownicy/{pracownik}/instytucje")
public class ListaInstytucjiPracownikaController {

    @Autowired
    private PracownikService pracownikService;

    @Autowired
    private PracownikDAO pracownikDAO;

    @Autowired
    private InstytucjaDAO instytucjaDAO;

    /**
     * Exposes the entity that Spring converted from the path segment under the name pracownik, so
     * every handler and the snapshot method below get that same instance.
     */
    @ModelAttribute("pracownik")
    public Pracownik pracownik(@PathVariable("pracownik") Pracownik pracownik) {
        return pracownik;
    }

    /**
     * Also serves as the binding target of post: that method's PracownikSnapshot parameter has no
     * annotation, so Spring binds the submitted form fields onto this model attribute, named
     * pracownikSnapshot.
     */
    @ModelAttribute("pracownikSnapshot")
    public PracownikSnapshot pracownikSnapshot(@ModelAttribute("pracownik") Pracownik pracownik) {
        return PracownikSnapshot.of(pracownik).at(LocalDate.now());
    }

    @RequestMapping(method = RequestMethod.GET)
    public String lista(Model model, @ModelAttribute("pracownik") Pracownik pracownik) {
        List<Instytucja> instytucje =
                pracownikDAO.aktualneInstytucjePracownika(pracownik);

        List<InstytucjaSnapshot> instytucjeSnap = new ArrayList<>();
        // Turns each current institution into a snapshot as of today, keeping the order the DAO
        // returned.
        instytucje.forEach(i -> instytucjeSnap.add(InstytucjaSnapshot.of(i).at(LocalDate.now())));

        model.addAttribute("instytucje", instytucjeSnap);

        return "system/pracownicy/instytucje";
    }

    @RequestMapping(method = RequestMethod.GET, params = "widok=formularz")
    public String formularz(Model model, @ModelAttribute("pracownik") Pracownik pracownik) {

        List<Instytucja> instytucje = instytucjaDAO.znajdzWszystko();

        // Removes, by equals, every institution the employee already belongs to, so the form
        // offers only new ones. This changes the list returned by znajdzWszystko in place, so that
        // list must be modifiable.
        Iterables.removeAll(instytucje, pracownikDAO.aktualneInstytucjePracownika(pracownik));

        model.addAttribute("instytucje", instytucje);

        return "system/pracownicy/instytucjeForm";

    }

    @PreAuthorize("hasRole('ROLA_ADMINISTRATOR')")
    @RequestMapping(method = RequestMethod.POST)
    public String post(PracownikSnapshot pracownikSnap, @ModelAttribute("pracownik") Pracownik pracownik) {

        // The chosen institution is read from the bound snapshot before mergeTo copies the
        // snapshot's data onto the entity.
        Instytucja instytucja = pracownikSnap.getInstytucja();

        pracownikSnap.mergeTo(pracownik);

        pracownikService.dodajDoInstytucji(instytucja, pracownik);

        // For an employee with id 7 this gives redirect:/spring/pracownicy/7/instytucje, which is
        // the list page again.
        return new StringBuilder("redirect:/spring/pracownicy/").append(pracownik.getId()).append("/instytucje").toString();

    }

    @PreAuthorize("hasRole('ROLA_ADMINISTRATOR')")
    @RequestMapping(method = RequestMethod.GET, value = "/{instytucja}", params = {"metoda=usun"})
    public String usun(@ModelAttribute("pracownik") Pracownik pracownik, @PathVariable("instytucja") Instytucja instytucja) {

        pracownikService.usunZInstytucji(instytucja, pracownik);

        return new StringBuilder("redirect:/spring/pracownicy/").append(pracownik.getId()).append("/instytucje").toString();
    }
}
