/*
 * Serves the meeting list at GET /spotkania. Spring calls spotkania() before the handler, which
 * puts every meeting from SpotkanieDAO.znajdzWszystko into the model as spotkania. lista() then
 * only names the view that renders them.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.spotkania;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.SpotkanieDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.spotkanie.Spotkanie;

@Controller
@RequestMapping("/spotkania")
public class ListaSpotkanController {

    @Autowired
    private SpotkanieDAO spotkanieDAO;

    /**
     * Spring runs this before every handler in this class, so any handler added here also triggers
     * the full query.
     */
    @ModelAttribute("spotkania")
    public List<Spotkanie> spotkania() {
        return spotkanieDAO.znajdzWszystko();
    }

    @RequestMapping(method = RequestMethod.GET)
    public String lista() {
        return "spotkania/lista";
    }
}
