/*
 * Shows the cards of one person, chosen by the osoba query parameter, in the view karty/lista. Two
 * model attributes are filled before the handler runs: karty, the cards KartaDAO finds for that
 * person's id, and osobaSnapshot for the same person.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.karty;

import java.util.List;

import javax.ws.rs.QueryParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.KartaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.OsobaSnapshot;

@Controller
@RequestMapping("/karty")
public class ListaKartController {

    @Autowired
    private KartaDAO kartaDAO;

    @ModelAttribute("karty")
    public List<Karta> karty(@QueryParam("osoba") Osoba osoba) {
        return kartaDAO.znajdz(osoba.getId());
    }

    @ModelAttribute("osobaSnapshot")
    public OsobaSnapshot osoba(@QueryParam("osoba") Osoba osoba) {
        return OsobaSnapshot.of(osoba).at(null);
    }

    /**
     * Matches only GET requests that carry an osoba parameter. The model is already filled by
     * then, so the handler only names the view.
     */
    @RequestMapping(method = RequestMethod.GET, params = "osoba")
    public String lista() {
        return "karty/lista";
    }

}
