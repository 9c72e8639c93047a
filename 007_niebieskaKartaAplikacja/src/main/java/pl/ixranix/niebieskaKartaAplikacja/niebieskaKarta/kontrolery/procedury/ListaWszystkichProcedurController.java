/*
 * Serves GET /procedury filtered by the widok parameter. Each of toczone, zakonczone, wszystkie
 * and nieprzydzielone runs its own DAO query and puts the result under "procedury". All four
 * render the same "procedury/lista" view that the per-person list uses.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.procedury;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ProceduraDAO;

@Controller
@RequestMapping("/procedury")
public class ListaWszystkichProcedurController {

	@Autowired
	private ProceduraDAO proceduraDAO;


	/**
	 * ProceduraController redirects to this handler, with widok=toczone, after every delete
	 * attempt.
	 */
	@RequestMapping(method = RequestMethod.GET, params = { "widok=toczone" })
	public String toczone(Model model) {
		model.addAttribute("procedury", proceduraDAO.toczone());
		return "procedury/lista";
	}

	@RequestMapping(method = RequestMethod.GET, params = { "widok=zakonczone" })
	public String zakonczone(Model model) {
		model.addAttribute("procedury", proceduraDAO.zakonczone());
		return "procedury/lista";
	}

	@RequestMapping(method = RequestMethod.GET, params = { "widok=wszystkie" })
	public String wszystkie(Model model) {
		model.addAttribute("procedury", proceduraDAO.znajdzWszystko());
		return "procedury/lista";
	}

	/**
	 * The widok value nieprzydzielone maps to the DAO's bezKoordynatora query, so the URL value
	 * and the method name differ.
	 */
	@RequestMapping(method = RequestMethod.GET, params = { "widok=nieprzydzielone" })
	public String bezGrupy(Model model) {
		model.addAttribute("procedury", proceduraDAO.bezKoordynatora());
		return "procedury/lista";
	}

}
