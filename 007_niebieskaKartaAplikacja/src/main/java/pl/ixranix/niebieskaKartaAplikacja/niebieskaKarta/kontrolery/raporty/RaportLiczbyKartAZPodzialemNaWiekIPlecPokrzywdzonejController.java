package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.raporty;

import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/raporty/kartyA-wiek-plec-pokrzywdzony")
public class RaportLiczbyKartAZPodzialemNaWiekIPlecPokrzywdzonejController {

    @RequestMapping(method = RequestMethod.GET, params = {"metoda=wydrukPDF"})
    public void get(HttpServletResponse response) throws Exception {
    }
}
