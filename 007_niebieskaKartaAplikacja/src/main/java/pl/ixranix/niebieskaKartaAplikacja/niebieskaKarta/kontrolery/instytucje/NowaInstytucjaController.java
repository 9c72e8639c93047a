/*
 * Creates a new Instytucja on the /instytucje path it shares with ListaInstytucjiController. A GET
 * with widok=nowy shows an empty form in the same instytucje/instytucja view used for editing. A
 * POST builds an entity from the submitted snapshot and saves it.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.instytucje;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.InstytucjaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja.Instytucja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.instytucja.InstytucjaSnapshot;

@Controller
@RequestMapping("/instytucje")
public class NowaInstytucjaController {
	
	@Autowired
	private InstytucjaDAO instytucjaDAO;
	
	@RequestMapping(method = RequestMethod.GET, params = "widok=nowy")
	public ModelAndView nowy(Model model) {
		return new ModelAndView("instytucje/instytucja", "instytucjaSnapshot", new InstytucjaSnapshot());
	}
	
	@RequestMapping(method = RequestMethod.POST)
	public String zapisz(InstytucjaSnapshot instytucjaSnapshot, RedirectAttributes redirectAttributes) {
		Instytucja instytucja = instytucjaSnapshot.build();
		instytucjaDAO.zapisz(instytucja);
		redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Obiekt poprawnie zapisany");
		return "redirect:/spring/instytucje";
	}
}
