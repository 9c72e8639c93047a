package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.raporty;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/raporty/kartyA-wiek-plec-sprawca")
public class RaportLiczbyKartAZPodzialemNaWiekIPlecSprawcyController {
}
