/*
 * Lists the actions recorded for one person. DzialanieDAO looks them up by the person's id, and
 * each result becomes a DzialanieSnapshot for the dzialania/lista view under the name dzialania.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.dzialania;

import java.util.List;
import java.util.stream.Collectors;

import javax.ws.rs.QueryParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.DzialanieDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.dzialanie.DzialanieSnapshot;

@Controller
@RequestMapping("/dzialania")
public class ListaDzialanController {
	@Autowired
	private DzialanieDAO dzialanieDAO;

	@RequestMapping(method = RequestMethod.GET)
	public ModelAndView lista(@QueryParam("osoba") Osoba osoba) {
		// Snapshots here are taken with a null date, while the edit form uses today's date; the
		// list keeps the order the DAO returned.
		List<DzialanieSnapshot> listaDzialan = dzialanieDAO.znajdzPoOsobie(osoba.getId()).stream().map(dzial -> DzialanieSnapshot.of(dzial).at(null)).collect(Collectors.toList());
		return new ModelAndView("dzialania/lista", "dzialania", listaDzialan);
	}

}
