/*
 * Maps GET /raporty/kwartalne-mpips with metoda=wydrukPDF to a handler that writes no output and
 * ends every such request by throwing UnsupportedOperationException.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.raporty;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/raporty/kwartalne-mpips")
public class KwartalneMPIPS {

    @RequestMapping(method = RequestMethod.GET, params = {"metoda=wydrukPDF"})
    public void get() throws Exception {
        throw new UnsupportedOperationException("Nie zaimplementowano jeszcze tego raportu (dn. 2015-08-12: wymagane działania)");
    }

}
