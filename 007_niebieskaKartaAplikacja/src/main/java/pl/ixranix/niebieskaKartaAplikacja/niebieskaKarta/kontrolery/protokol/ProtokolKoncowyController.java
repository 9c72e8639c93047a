/*
 * Edits, saves and deletes one existing final protocol. Before every handler, the @ModelAttribute
 * methods load the procedure and the protocol from the two path segments. A plain GET shows the
 * shared protocol form. A GET with metoda=usun deletes the protocol through ProceduraService. A
 * POST binds the form onto the loaded protocol and saves it. Both write paths redirect with a
 * success flash message.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.protokol;

import com.google.common.collect.Lists;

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
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.protokol.ProtokolKoncowy;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.ProceduraService;

@Controller
@RequestMapping("/procedury/{procedura}/protokol/{id}")
public class ProtokolKoncowyController {

    @Autowired
    private ProceduraService proceduraService;
    @Autowired
    private PracownikDAO pracownikDAO;

    @ModelAttribute("procedura")
    public Procedura przygotujProcedure(@PathVariable("procedura") Procedura procedura) {
        return procedura;
    }

    /**
     * Converts the {id} segment into the ProtokolKoncowy that all three handlers receive.
     */
    @ModelAttribute("protokol")
    public ProtokolKoncowy przygotujProtokol(@PathVariable("id") ProtokolKoncowy protokol) {
        return protokol;
    }

    @RequestMapping(method = RequestMethod.GET)
    public String edycja(@ModelAttribute("protokol") ProtokolKoncowy protokol, Model model) {
        model.addAttribute("powody", ProtokolKoncowy.Powod.values());
        model.addAttribute("pracownicy", pracownikDAO.znajdzWszystko());
        // Only the harmed person of the protocol's own procedure is offered. It is taken from
        // protokol.getProcedura(), not from the {procedura} segment.
        List<Osoba> osoby = Lists.newArrayList();
        osoby.add(protokol.getProcedura().getPokrzywdzona());
        model.addAttribute("osoby", osoby);
        return "procedury/protokol/protokol";
    }

    /**
     * When metoda=usun is present, Spring prefers this mapping over the plain GET because its
     * params condition is more specific.
     */
    @RequestMapping(method = RequestMethod.GET, params = {"metoda=usun"})
    public String usun(@ModelAttribute("protokol") ProtokolKoncowy protokol, RedirectAttributes redirectAttributes) {
        // The procedure is read before the delete call, so the redirect target does not depend on
        // the protocol once it is removed.
        Procedura procedura = protokol.getProcedura();
        proceduraService.usun(protokol);
        redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Usunięto poprawnie.");
        return "redirect:/spring/procedury/" + procedura.getId();
    }

    @RequestMapping(method = RequestMethod.POST)
    public String zapisz(@ModelAttribute("protokol") ProtokolKoncowy protokol, RedirectAttributes redirectAttributes) {
        proceduraService.zapisz(protokol);

        redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Zapisano protokół!");

        return new StringBuilder("redirect:/spring/procedury/").append(protokol.getProcedura().getId()).append("/protokol/").append(protokol.getId()).toString();
    }
}
