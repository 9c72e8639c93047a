/*
 * Handles one existing correspondence entry addressed by {id}: showing it for editing, deleting
 * it, and saving the posted form. Before every handler, the model-attribute method loads the entry
 * from the path and registers it as "korespondencja", so each handler receives that same object
 * and a POST binds the form fields onto it. Deleting and saving both end with a redirect to the
 * list of correspondence for the entry's person.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.korespondencja;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.web.bind.annotation.AuthenticationPrincipal;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.KorespondencjaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.korespondencja.Korespondencja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.KorespondencjaService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.ProceduraService;

@Controller
@RequestMapping("/korespondencja/{id}")
public class KorespondencjaController {

	@Autowired
	private KorespondencjaDAO korespondencjaDAO;

	@Autowired
	private ProceduraService proceduraService;
	
	@Autowired
	private KorespondencjaService korespondenjcaService;

	/**
	 * Runs before each request mapping in this class. Because it supplies the loaded entity, edits
	 * from the POST form update the stored object instead of a fresh one.
	 */
	@ModelAttribute("korespondencja")
	public Korespondencja korespondencja(@PathVariable("id") Korespondencja korespondencja) {
		return korespondencja;
	}

	@RequestMapping(method = RequestMethod.GET)
	public String edycja(@ModelAttribute("korespondencja") Korespondencja korespondenjca, Model model) {
		// The procedures of the entry's person are loaded so that the form can offer them.
		model.addAttribute("listaProcedur", proceduraService.listaProcedur(korespondenjca.getOsoba()));
		return "korespondencja/korespondencja";
	}
	
	/**
	 * A GET carrying metoda=usun is matched here rather than by edycja, because this mapping adds
	 * a parameter condition.
	 */
	@RequestMapping(method = RequestMethod.GET, params = "metoda=usun")
	public String usun(@ModelAttribute("korespondencja") Korespondencja korespondencja,
			RedirectAttributes redirectAttributes) {
		korespondencjaDAO.usun(korespondencja);
		redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Usunięto poprawnie.");
		// getOsoba is read after the delete from the object still held in memory. The person goes
		// to the list page both as a flash attribute and as the osoba query parameter.
		redirectAttributes.addFlashAttribute("osoba", korespondencja.getOsoba());
		return "redirect:/spring/korespondencje?osoba=" + korespondencja.getOsoba().getId();
	}

	@RequestMapping(method = RequestMethod.POST)
	public String zapisz(@ModelAttribute("korespondencja") Korespondencja korespondencja,
			@AuthenticationPrincipal Pracownik pracownik, RedirectAttributes redirectAttributes) throws Exception {
		// The saving service receives the logged-in Pracownik taken from the security context.
		korespondenjcaService.zapisz(korespondencja, pracownik);
		return "redirect:/spring/korespondencje?osoba=" + korespondencja.getOsoba().getId();
	}

}
