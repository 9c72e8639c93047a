/*
 * Lists the procedures of one person for GET /procedury, whose params condition requires the osoba
 * query parameter. Two model-attribute methods run before the handler. One fetches that person's
 * procedures from the DAO under "procedury", and the other stores the person's snapshot under
 * "osobaSnapshot". The handler itself only names the "procedury/lista" view.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.procedury;

import java.util.List;

import javax.ws.rs.QueryParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ProceduraDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.OsobaSnapshot;

@Controller
@RequestMapping("/procedury")
public class ListaProcedurController {

	@Autowired
	private ProceduraDAO proceduraDAO;

	@ModelAttribute("procedury")
	public List<Procedura> procedury(@QueryParam("osoba") Osoba osoba) {
		return proceduraDAO.znajdz(osoba);
	}

	@ModelAttribute("osobaSnapshot")
	public OsobaSnapshot osoba(@QueryParam("osoba") Osoba osoba) {
		// The snapshot is requested with at(null), so no reference date is passed to it.
		return OsobaSnapshot.of(osoba).at(null);
	}

	@RequestMapping(method = RequestMethod.GET, params = { "osoba" })
	public String lista() {
		return "procedury/lista";
	}

}
