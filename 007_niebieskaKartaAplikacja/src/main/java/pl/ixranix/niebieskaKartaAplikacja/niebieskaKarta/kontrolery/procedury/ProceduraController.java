/*
 * Handles one procedure at /procedury/{id}. A model-attribute method converts the {id} segment to
 * a Procedura before every handler runs. Each GET view (panel, dane, metryka, protokolKoncowy,
 * grupaRobocza) re-adds that procedure to the model under the same name before naming its
 * template. The POST binds the submitted form fields onto the loaded procedure and saves it
 * through the service, while deletion first checks through the card DAO that no cards point at the
 * procedure.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.procedury;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.KartaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ProceduraDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.ProceduraService;

@Controller
@RequestMapping("/procedury/{id}")
public class ProceduraController {

	@Autowired
	private ProceduraService proceduraService;

	@Autowired
	private ProceduraDAO proceduraDAO;

	@Autowired
	private KartaDAO kartaDAO;

	@ModelAttribute("procedura")
	public Procedura przygotujProcedure(@PathVariable("id") Procedura procedura) {
		return procedura;
	}

	@RequestMapping(method = RequestMethod.GET)
	public String panel(@ModelAttribute("procedura") Procedura procedura, Model model) {
		model.addAttribute("procedura", procedura);
		return "procedury/panel";
	}

	@RequestMapping(value = "/dane", method = RequestMethod.GET)
	public String dane(@ModelAttribute("procedura") Procedura procedura, Model model) {
		model.addAttribute("procedura", procedura);
		return "procedury/procedura-dane";
	}
	
	/**
	 * The procedure is deleted only when the card count for its id is exactly zero. With, for
	 * example, 3 cards, the procedure stays and an informational message explains the refusal.
	 * Either way the user lands on the list of ongoing procedures.
	 */
	@RequestMapping(value = "/usun", method = RequestMethod.GET)
	public String usun(@PathVariable("id") Procedura procedura, RedirectAttributes redirectAttributes) throws IOException {
		Long test = kartaDAO.znajdzLiczbeKartDlaProcedury(procedura.getId());
		if (test == 0) {
			proceduraDAO.usun(procedura);
			redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Obiekt poprawnie usunięty");
		} else {
			redirectAttributes.addFlashAttribute(FlashAttribute.Informacja.getValue(), "Odmowa usunięcia, do procedury przypisane są karty");
		}
		return "redirect:/spring/procedury?widok=toczone";
	}

	@RequestMapping(value = "/metryka", method = RequestMethod.GET)
	public String metryka(@ModelAttribute("procedura") Procedura procedura, Model model) {
		model.addAttribute("procedura", procedura);
		return "procedury/procedura-metryka";
	}

	@RequestMapping(value = "/protokolKoncowy", method = RequestMethod.GET)
	public String protokolKoncowy(@ModelAttribute("procedura") Procedura procedura, Model model) {
		model.addAttribute("procedura", procedura);
		return "procedury/procedura-protokolKoncowy";
	}

	@RequestMapping(value = "/grupaRobocza", method = RequestMethod.GET)
	public String grupaRobocza(@ModelAttribute("procedura") Procedura procedura, Model model) {
		model.addAttribute("procedura", procedura);
		return "procedury/procedura-grupaRobocza";
	}

	/**
	 * The procedura parameter is the object that przygotujProcedure loaded from the path, with the
	 * request parameters bound onto it. Fields absent from the form therefore keep their stored
	 * values. The redirect goes back to /spring/procedury/{id}, the panel view.
	 */
	@RequestMapping(method = RequestMethod.POST)
	public String zapisz(@ModelAttribute("procedura") Procedura procedura, RedirectAttributes redirectAttributes) {
		proceduraService.zapisz(procedura);
		redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Zapisano protokół!");
		return new StringBuilder("redirect:/spring/procedury/").append(procedura.getId()).toString();
	}

}
