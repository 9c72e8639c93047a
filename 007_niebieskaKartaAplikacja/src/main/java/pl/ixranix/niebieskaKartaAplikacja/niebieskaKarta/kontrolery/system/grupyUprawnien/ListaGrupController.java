/*
 * Lists permission groups. A plain GET to /grupy returns the system/grupyUprawnien/lista view with
 * every group from GrupaUprawnienDAO.znajdzWszystko under grupy. A GET with widok=nowa is routed
 * to NowaGrupaController instead, because its params condition is more specific.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.system.grupyUprawnien;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.GrupaUprawnienDAO;

@Controller
@RequestMapping("/grupy")
public class ListaGrupController {

    @Autowired
    private GrupaUprawnienDAO grupaUprawnienDAO;

    @RequestMapping(method = RequestMethod.GET)
    public ModelAndView lista() {
        return new ModelAndView("system/grupyUprawnien/lista", "grupy", grupaUprawnienDAO.znajdzWszystko());
    }
}
