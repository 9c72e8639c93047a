/*
 * Shows the correspondence of one person. The list is loaded before the view is chosen and put
 * into the model under the name "korespondencja".
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.korespondencja;

import java.util.List;

import javax.ws.rs.QueryParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.KorespondencjaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.korespondencja.Korespondencja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;

@Controller
@RequestMapping(path = "/korespondencje")
public class ListaKorespondencjiController {
	
	@Autowired
	private KorespondencjaDAO korespondenjcaDAO;

	/**
	 * The model attribute holds a List, even though the name is singular, and it is filled by
	 * looking up the given person's id.
	 */
	@ModelAttribute("korespondencja")
	public List<Korespondencja> korespondencja(@QueryParam("osoba") Osoba osoba) {
		return korespondenjcaDAO.znajdzPoOsobie(osoba.getId());
	}

	/**
	 * Matches only when an osoba request parameter is present.
	 */
	@RequestMapping(method = RequestMethod.GET, params = "osoba")
	public String lista() {
		return "korespondencja/lista";
	}

}
