/*
 * Edits, saves and deletes one permission group at /grupy/{id}, and each handler requires
 * ROLA_ADMINISTRATOR through @PreAuthorize. Before every handler, Spring converts the id path
 * segment into a GrupaUprawnien, stores it in the model as grupa, and adds the role map from
 * Role.roleWgKategorii for the form. All three handlers share that grupa instance.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.system.grupyUprawnien;

import java.util.Collection;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.narzedzia.Role;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.GrupaUprawnienDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.uprawnienia.GrupaUprawnien;

@Controller
@RequestMapping("/grupy/{id}")
public class GrupaController {

    @Autowired
    private GrupaUprawnienDAO grupaUprawnienDAO;

    @ModelAttribute("grupa")
    public GrupaUprawnien grupaUprawnien(@PathVariable("id") GrupaUprawnien grupaUprawnien) {
        return grupaUprawnien;
    }

    @ModelAttribute("mapaRol")
    public Map<String, Collection<String>> role() {
        return Role.roleWgKategorii();
    }

    @PreAuthorize("hasRole('ROLA_ADMINISTRATOR')")
    @RequestMapping(method = RequestMethod.GET)
    public String edycja() {
        return "system/grupyUprawnien/grupa";
    }

    /**
     * Both usun and zapisz take grupa from the model, so they act on the group loaded by id, and
     * zapisz first binds the posted fields onto it. Both redirect to the group list.
     */
    @PreAuthorize("hasRole('ROLA_ADMINISTRATOR')")
    @RequestMapping(method = RequestMethod.GET, params = "metoda=usun")
    public String usun(@ModelAttribute("grupa") GrupaUprawnien grupaUprawnien) {
        grupaUprawnienDAO.usun(grupaUprawnien);
        return "redirect:/spring/grupy";
    }

    @PreAuthorize("hasRole('ROLA_ADMINISTRATOR')")
    @RequestMapping(method = RequestMethod.POST)
    public String zapisz(@ModelAttribute("grupa") GrupaUprawnien grupaUprawnien) {
        grupaUprawnienDAO.zapisz(grupaUprawnien);
        return "redirect:/spring/grupy";
    }

}
