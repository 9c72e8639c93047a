/*
 * Handles creating a person under /osoby. A GET with widok=nowa shows the "osoby/osoba" form bound
 * to an empty snapshot. The POST binds the submitted fields onto that snapshot, saves it into a
 * fresh Osoba through the service, and redirects to the new person's panel with a success flash
 * message.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.osoby.pokrzywdzeni;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.OsobaService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.OsobaSnapshot;

@Controller
@RequestMapping("/osoby")
public class NowaOsobaController {

	@Autowired
	private OsobaService osobaService;

	/**
	 * The widok=nowa params condition keeps this form request apart from the plain GET /osoby list
	 * served by ListaOsobController.
	 */
	@RequestMapping(method = RequestMethod.GET, params = { "widok=nowa" })
	public ModelAndView nowa() {
		OsobaSnapshot osobaSnapshot = new OsobaSnapshot();
		return new ModelAndView("osoby/osoba", "osobaSnapshot", osobaSnapshot);
	}

	@RequestMapping(method = RequestMethod.POST)
	public String zapisz(@ModelAttribute("osobaSnapshot") OsobaSnapshot osobaSnapshot, RedirectAttributes redirectAttributes) {
		osobaService.zapisz(osobaSnapshot, new Osoba());
		redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Obiekt poprawnie zapisany");
		// The id is read from the snapshot only after zapisz returns, so the id the save leaves on
		// it picks the panel shown. For example, id 42 gives
		// redirect:/spring/osoby/42?widok=panel.
		return new StringBuilder("redirect:/spring/osoby/").append(osobaSnapshot.getId()).append("?widok=panel").toString();
	}

}
