/*
 * Serves one existing Instytucja addressed by the {id} path segment: a GET shows its edit form, a
 * GET with metoda=usun deletes it, and a POST saves changes. Before each of these,
 * przygotujSnapshot rebuilds the form-backing InstytucjaSnapshot from the stored entity, even for
 * the delete request, which does not use it. Delete and save both redirect to /spring/instytucje
 * with a success flash message.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.instytucje;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.InstytucjaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja.Instytucja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.instytucja.InstytucjaSnapshot;

@Controller
@RequestMapping("/instytucje/{id}")
public class InstytucjaController {

	@Autowired
	private InstytucjaDAO instytucjaDAO;

	/**
	 * The snapshot is taken with a null date, while the instytucje list uses today's date.
	 */
	@ModelAttribute("instytucjaSnapshot")
	public InstytucjaSnapshot przygotujSnapshot(@PathVariable("id") Instytucja instytucja) {

		return InstytucjaSnapshot.of(instytucja).at(null);
	}

	@RequestMapping(method = RequestMethod.GET)
	public String edycja(@ModelAttribute("instytucjaSnapshot") InstytucjaSnapshot instytucja) {
		return "instytucje/instytucja";
	}

	/**
	 * A request carrying metoda=usun matches both GET mappings, and Spring picks this one because
	 * its params condition is more specific.
	 */
	@RequestMapping(method = RequestMethod.GET, params = "metoda=usun")
	public String usun(@PathVariable("id") Instytucja instytucja, RedirectAttributes redirectAttributes) {
		instytucjaDAO.usun(instytucja);
		redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Usunięto poprawnie.");
		return "redirect:/spring/instytucje";
	}

	@RequestMapping(method = RequestMethod.POST)
	public String saveInstytucja(@PathVariable("id") Instytucja instytucja, @ModelAttribute("instytucjaSnapshot") InstytucjaSnapshot instytucjaSnapshot, RedirectAttributes redirectAttributes) {
		// Request parameters are already bound onto the snapshot at this point, so merging applies
		// the edited values to the entity before the DAO writes it.
		instytucjaSnapshot.mergeTo(instytucja);
		instytucjaDAO.zapisz(instytucja);
		redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Obiekt poprawnie zapisany");
		return "redirect:/spring/instytucje";
	}

}
