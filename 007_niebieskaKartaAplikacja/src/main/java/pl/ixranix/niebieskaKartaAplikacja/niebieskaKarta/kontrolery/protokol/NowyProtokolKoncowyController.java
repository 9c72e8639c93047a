/*
 * Starts the final protocol of a procedure. A GET with widok=nowy builds an unsaved
 * ProtokolKoncowy for the procedure from the path and fills its composition with every employee.
 * It then shows the protocol form. A POST saves the submitted protocol through ProceduraService
 * and redirects to its edit page. A procedure that has already ended never gets a fresh form: the
 * GET sends the user to the existing protocol with a warning.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.protokol;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.PracownikDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.protokol.ProtokolKoncowy;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.ProceduraService;

@Controller
@RequestMapping("/procedury/{procedura}/protokol")
public class NowyProtokolKoncowyController {

    @Autowired
    private ProceduraService proceduraService;
    @Autowired
    private PracownikDAO pracownikDAO;

    /**
     * Called before each handler. It turns the {procedura} segment into a Procedura stored under
     * "procedura".
     */
    @ModelAttribute("procedura")
    public Procedura przygotujProcedure(@PathVariable("procedura") Procedura procedura) {
        return procedura;
    }

    @RequestMapping(method = RequestMethod.GET, params = "widok=nowy")
    public String nowy(@ModelAttribute("procedura") Procedura procedura, Model model, RedirectAttributes redirectAttributes) {
        // A set end date marks the procedure as finished. The protocol id is then read from
        // getProtokolKoncowy(), so a finished procedure must already hold one. For procedure 5
        // with protocol 12, the redirect goes to /spring/procedury/5/protokol/12.
        if (procedura.getDataZakonczenia() != null) {
            redirectAttributes.addFlashAttribute(FlashAttribute.Ostrzeżenie.getValue(), "Ta procedura została już zakończona!");
            return new StringBuilder("redirect:/spring/procedury/").append(procedura.getId()).append("/protokol/").append(procedura.getProtokolKoncowy().getId()).toString();
        }

        List<Pracownik> pracownicy = pracownikDAO.znajdzWszystko();
        ProtokolKoncowy protokol = new ProtokolKoncowy(procedura);
        // One list feeds both the composition and the "pracownicy" choices, so every employee
        // starts out preselected.
        protokol.setSklad(pracownicy);
        model.addAttribute("pracownicy", pracownicy);
        model.addAttribute("osoby", protokol.getOsobyPowiazane());
        model.addAttribute("protokol", protokol);
        return "procedury/protokol/protokol";
    }

    @RequestMapping(method = RequestMethod.POST)
    public String zapisz(ProtokolKoncowy protokol, RedirectAttributes redirectAttributes) {
        proceduraService.zapisz(protokol);

        redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Poprawnie zapisano protokół końcowy.");

        return new StringBuilder("redirect:/spring/procedury/").append(protokol.getProcedura().getId()).append("/protokol/").append(protokol.getId()).toString();
    }
}
