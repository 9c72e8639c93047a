/*
 * Lets a user set the working group of one procedure. The {procedura} path segment is turned into
 * a Procedura by procedura() before either handler runs, so both handlers act on the same
 * persisted entity. A GET shows the group form with every employee from PracownikDAO. A POST saves
 * the procedure and redirects to its page.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.procedury.grupaRobocza;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.PracownikDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ProceduraDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;

@Controller
@RequestMapping("/procedury/{procedura}/sklad")
public class NowaGrupaRoboczaProceduryController {

    @Autowired
    private ProceduraDAO proceduraDAO;
    @Autowired
    private PracownikDAO pracownikDAO;

    /**
     * Runs before each handler here. Spring converts the path segment to a Procedura and stores it
     * under "procedura" for the view and for the POST.
     */
    @ModelAttribute("procedura")
    public Procedura procedura(@PathVariable("procedura") Procedura procedura) {
        return procedura;
    }

    @RequestMapping(method = RequestMethod.GET)
    public String dodajSklad(Model model) {
        model.addAttribute("pracownicy", pracownikDAO.znajdzWszystko());

        return "procedury/grupaRobocza/formularz";
    }

    @RequestMapping(method = RequestMethod.POST)
    public String zapisz(@ModelAttribute("procedura") Procedura procedura) {
        proceduraDAO.zapisz(procedura);

        // The redirect target carries the /spring prefix that the mappings in this class omit.
        return new StringBuilder("redirect:/spring/procedury/").append(procedura.getId()).toString();
    }
}
