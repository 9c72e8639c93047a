/*
 * Creates permission groups at /grupy for users with ROLA_ADMINISTRATOR. A GET with widok=nowa
 * shows the shared group form with an empty GrupaUprawnien. A POST binds the form into a new
 * group, rejects it if it already carries an id, saves it and redirects to that group's page under
 * /grupy/{id}. The role map is added to the model before each handler.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.system.grupyUprawnien;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.narzedzia.Role;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.GrupaUprawnienDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.uprawnienia.GrupaUprawnien;

@Controller
@RequestMapping("/grupy")
public class NowaGrupaController {

    @Autowired
    private GrupaUprawnienDAO grupaUprawnienDAO;

    @PreAuthorize("hasRole('ROLA_ADMINISTRATOR')")
    @RequestMapping(method = RequestMethod.GET, params = "widok=nowa")
    public String nowa(Model model) {
        model.addAttribute("grupa", new GrupaUprawnien());
        return "system/grupyUprawnien/grupa";
    }

    @PreAuthorize("hasRole('ROLA_ADMINISTRATOR')")
    @RequestMapping(method = RequestMethod.POST)
    public String zapisz(@ModelAttribute("grupa") GrupaUprawnien grupa) {
        // A posted id would point at an existing group, which GrupaController saves instead. For
        // example, id 7 throws IllegalStateException with a message ending in "id = 7", while null
        // passes.
        Preconditions.checkState(grupa.getId() == null, new StringBuilder("Niepoprawne żądanie. Nie można wprowadzić nowej grupy dla id = ").append(grupa.getId()).toString());
        grupaUprawnienDAO.zapisz(grupa);
        // The id is read after zapisz returns, so the redirect reaches the new group only when
        // saving sets the id on this same object.
        return new StringBuilder("redirect:/spring/grupy/").append(grupa.getId()).toString();
    }

    @ModelAttribute("mapaRol")
    public Map<String, Collection<String>> role() {
        return Role.roleWgKategorii();
    }

}
