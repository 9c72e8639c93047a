/*
 * Creates new correspondence for a person. A GET with widok=nowa builds a blank entry tied to that
 * person and shows it in the same view used for editing. The POST binds the submitted form onto a
 * new Korespondencja, saves it with the logged-in worker, and redirects to that person's
 * correspondence list with a success flash message.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.korespondencja;

import javax.ws.rs.QueryParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.web.bind.annotation.AuthenticationPrincipal;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.korespondencja.Korespondencja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.KorespondencjaService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.ProceduraService;

@Controller
@RequestMapping("/korespondencja")
public class NowaKorespondencjaController {

	@Autowired
	private ProceduraService proceduraService;
	
	@Autowired
	private KorespondencjaService korespondencjaService;

	/**
	 * The blank entity is returned through the ModelAndView under "korespondencja", the name the
	 * shared form view uses, and the person's procedures are added to the same model.
	 */
	@RequestMapping(method = RequestMethod.GET, params = "widok=nowa")
	public ModelAndView nowy(@QueryParam("osoba") Osoba osoba, Model model) {
		Korespondencja nowaKorespondencja = new Korespondencja();
		nowaKorespondencja.setOsoba(osoba);
		model.addAttribute("listaProcedur", proceduraService.listaProcedur(osoba));
		return new ModelAndView("korespondencja/korespondencja", "korespondencja", nowaKorespondencja);
	}

	/**
	 * This class has no model-attribute method, so the entity bound here is newly created from the
	 * form fields, not loaded from storage. getOsoba() therefore has to be set by the posted form,
	 * because the redirect URL is built from its id.
	 */
	@RequestMapping(method = RequestMethod.POST)
	public String zapisz(@ModelAttribute("korespondencja") Korespondencja korespondencja,
			@AuthenticationPrincipal Pracownik pracownik, RedirectAttributes redirectAttributes) throws Exception {
		korespondencjaService.zapisz(korespondencja, pracownik);
		// The flash message survives the redirect and appears once on the list page.
		redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Obiekt poprawnie zapisany");
		return "redirect:/spring/korespondencje?osoba=" + korespondencja.getOsoba().getId();
	}

}
