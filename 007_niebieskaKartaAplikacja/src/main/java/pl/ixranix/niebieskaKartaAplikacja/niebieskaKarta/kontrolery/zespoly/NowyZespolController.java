/*
 * Handles creation of a team under /zespoly. A GET with widok=nowy opens the same /zespoly/zespol
 * form that editing uses, but with an empty snapshot. A POST to /zespoly binds the form fields
 * into a fresh Zespol, saves it, stores a success flash message and redirects to that team's page.
 * There, ZespolController takes over.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.zespoly;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ZespolDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.zespol.ZespolSnapshot;

@Controller
@RequestMapping(value = "/zespoly")
public class NowyZespolController {
	
	@Autowired
	private ZespolDAO zespolInterdyscyplinarnyDAO;

	@RequestMapping(method = RequestMethod.GET, params = "widok=nowy")
	public ModelAndView nowy() {
		// An empty ZespolSnapshot gives the shared form a non-null zespolSnapshot model object to
		// bind to, even though no team exists yet.
		return new ModelAndView("/zespoly/zespol", "zespolSnapshot", new ZespolSnapshot());
	}

	@RequestMapping(method = RequestMethod.POST)
	public String zapisz(@ModelAttribute("zespol") Zespol zespol, RedirectAttributes redirectAttributes) {
		zespolInterdyscyplinarnyDAO.zapisz(zespol);
		redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Poprawnie dodano nowy zespół interdyscyplinarny.");
		// The redirect target is built from zespol.getId() read after zapisz, so it points at the
		// new team only if saving has set the id on this same object.
		return new StringBuilder("redirect:/spring/zespoly/").append(zespol.getId()).toString();
	}
	
}
