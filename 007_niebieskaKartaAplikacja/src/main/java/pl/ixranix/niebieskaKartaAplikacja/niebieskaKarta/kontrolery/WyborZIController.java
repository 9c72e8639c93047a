/*
 * Lets the user choose a team. On GET it loads every team for the list and adds an empty team as
 * the form object under "zespol". On POST the team bound from that form is put into the HTTP
 * session under "Z_I". An information flash message names the team, and the user is redirected to
 * the index.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.web.bind.annotation.AuthenticationPrincipal;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ZespolDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;

@Controller
@RequestMapping(value = "/wyborZI")
public class WyborZIController {

	@Autowired
	private ZespolDAO zespolDAO;

	/**
	 * The form object is empty, so nothing is preselected on the page.
	 */
	@RequestMapping(method = RequestMethod.GET)
	public String get(@RequestParam(value = "wymusWybor", defaultValue = "false") boolean wymusWybor,
			@AuthenticationPrincipal Pracownik pracownik, HttpServletRequest request, Model model) {
		List<Zespol> listaZespolow = zespolDAO.znajdzWszystko();
		model.addAttribute("listaZespolow", listaZespolow);
		model.addAttribute("zespol", new Zespol());
		return "wyborZI";
	}

	@RequestMapping(method = RequestMethod.POST)
	public String post(@ModelAttribute("zespol") Zespol zespol, HttpServletRequest request, RedirectAttributes redirectAttributes) {
		// Later code that reads "Z_I" from the session gets this bound object.
		request.getSession().setAttribute("Z_I", zespol);
		// The flash message survives the redirect under the "note" key and names the chosen team.
		redirectAttributes.addFlashAttribute(FlashAttribute.Informacja.getValue(), "Wybrałeś zespół " + zespol.getNazwa() + ".");
		return "redirect:/spring/index";
	}
}
