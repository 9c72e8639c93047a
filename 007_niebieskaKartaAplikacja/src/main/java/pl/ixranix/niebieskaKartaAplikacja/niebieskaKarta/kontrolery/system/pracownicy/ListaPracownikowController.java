/*
 * On GET /pracownicy, loads every worker through PracownikDAO.znajdzWszystko and renders them in
 * the list view.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.system.pracownicy;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.PracownikDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;

@Controller
@RequestMapping(value = "/pracownicy")
@PreAuthorize("hasRole('ROLA_PRACOWNIK')")
public class ListaPracownikowController {

    @Autowired
    private PracownikDAO pracownikDAO;

    @RequestMapping(method = RequestMethod.GET)
    public ModelAndView showPracownicy(Model model) {

        List<Pracownik> pracownicy = pracownikDAO.znajdzWszystko();

        // The view gets the list under the key "pracownicy".
        return new ModelAndView("system/pracownicy/lista", "pracownicy", pracownicy);
    }
}
