/*
 * Answers GET /raporty with the view name raporty/lista and adds no model attributes.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.raporty;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/raporty")
public class ListaRaportowController {

    @RequestMapping(method = RequestMethod.GET)
    public String get() {
        return "raporty/lista";
    }
}
