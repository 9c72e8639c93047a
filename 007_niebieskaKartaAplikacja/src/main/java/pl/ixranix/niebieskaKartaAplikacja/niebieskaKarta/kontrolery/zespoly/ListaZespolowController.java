/*
 * Serves GET /zespoly by asking the DAO for every team and rendering the zespoly/lista view with
 * that collection under the model key zespoly.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.zespoly;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ZespolDAO;

@Controller
@RequestMapping(value = "/zespoly")
public class ListaZespolowController {

	@Autowired
	private ZespolDAO zespolInterdyscyplinarnyDAO;

	@RequestMapping(method = RequestMethod.GET)
	public ModelAndView lista() {
		// The view receives the collection exactly as znajdzWszystko returns it, so any ordering
		// comes from the DAO.
		return new ModelAndView("zespoly/lista", "zespoly", zespolInterdyscyplinarnyDAO.znajdzWszystko());
	}
	
}
