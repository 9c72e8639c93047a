/*
 * Shows the meeting panel. A GET to /spotkania/{id} with widok=panel has Spring convert the id
 * segment into a Spotkanie, which is passed to the spotkania/panel view as spotkanie.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.spotkania;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.spotkanie.Spotkanie;

@Controller
@RequestMapping("/spotkania/{id}")
public class PanelSpotkaniaController {

    @RequestMapping(method = RequestMethod.GET, params = "widok=panel")
    public ModelAndView panel(@PathVariable("id") Spotkanie spotkanie) {
        return new ModelAndView("spotkania/panel", "spotkanie", spotkanie);
    }
}
