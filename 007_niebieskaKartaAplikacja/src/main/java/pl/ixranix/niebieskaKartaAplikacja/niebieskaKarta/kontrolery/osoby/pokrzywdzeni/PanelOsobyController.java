/*
 * Renders the person panel for GET /osoby/{id}?widok=panel, putting a snapshot taken at today's
 * date under "osobaSnapshot" in "osoby/panel". Because this is a separate controller,
 * OsobaController's model-attribute methods do not run here, so no meeting list is loaded.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.osoby.pokrzywdzeni;

import java.time.LocalDate;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.OsobaSnapshot;

@Controller
@RequestMapping("/osoby/{id}")
public class PanelOsobyController {

	@RequestMapping(method = RequestMethod.GET, params = { "widok=panel" })
	public ModelAndView panel(@PathVariable("id") Osoba osoba, RedirectAttributes redirectAttributes) {

		// A single date value stamps both the snapshot and the informational message text, so the
		// two refer to the same day even if the request spans midnight.
		LocalDate data = LocalDate.now();

		redirectAttributes.addFlashAttribute(FlashAttribute.Informacja.getValue(), new StringBuilder("Wygenerowano na dzień ").append(data.toString()).toString());

		return new ModelAndView("osoby/panel", "osobaSnapshot", OsobaSnapshot.of(osoba).at(data));

	}

}
