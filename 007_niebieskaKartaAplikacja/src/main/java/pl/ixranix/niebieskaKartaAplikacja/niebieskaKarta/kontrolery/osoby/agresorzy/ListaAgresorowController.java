/*
 * Lists all people whose type is AGRESOR for the aggressor list view. Each entity is converted
 * into an OsobaSnapshot taken as of today. The resulting list reaches the template under the model
 * key "osoby".
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.osoby.agresorzy;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.OsobaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.OsobaSnapshot;

@Controller
@RequestMapping(value = "/agresorzy")
public class ListaAgresorowController {
    @Autowired
    private OsobaDAO osobaDAO;

    @RequestMapping(method = RequestMethod.GET)
    public ModelAndView lista() {
        // The snapshot date is taken once per person inside the map, so each entry reflects the
        // state valid today.
        List<OsobaSnapshot> listaOsob = osobaDAO.znajdzPoTypie(Osoba.Typ.AGRESOR)
                .stream()
                .map(os -> OsobaSnapshot.of(os).at(LocalDate.now()))
                .collect(Collectors.toList());
        return new ModelAndView("agresorzy/lista", "osoby", listaOsob);
    }
}
