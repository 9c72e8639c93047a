/*
 * Serves one existing Dzialanie addressed by the {id} path segment: it shows the edit form, saves
 * changes posted from that form, and deletes the Dzialanie. Before every handler here, Spring
 * calls dajDzialanieSnapshot, so the form-backing DzialanieSnapshot is rebuilt from the stored
 * entity as of today on each request. Saving passes that snapshot, with request parameters bound
 * over it, to DzialanieService together with the entity. Both save and delete then redirect to the
 * person's list of actions with a success flash message.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.dzialania;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.DzialanieDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.dzialanie.Dzialanie;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.DzialanieService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.dzialanie.DzialanieSnapshot;

@Controller
@RequestMapping("/dzialanie/{id}")
public class DzialanieController {
	@Autowired
	private DzialanieService dzialanieService;
	@Autowired
	private DzialanieDAO dzialanieDAO;

	/**
	 * Spring runs this before each request mapping in this controller and stores the result in the
	 * model as dzialanieSnapshot, where the GET and POST handlers pick it up.
	 */
	@ModelAttribute("dzialanieSnapshot")
	public DzialanieSnapshot dajDzialanieSnapshot(@PathVariable("id") Dzialanie dzialanie) {
		return DzialanieSnapshot.of(dzialanie).at(LocalDate.now());
	}

	@RequestMapping(method = RequestMethod.GET)
	public String edycja(@ModelAttribute("dzialanieSnapshot") DzialanieSnapshot dzialanieSnapshot, @PathVariable("id") Dzialanie dzialanie, @RequestParam("osoba") Osoba osoba, Model model) {
		// Builds one snapshot per date held by the entity, so three dates give three entries in
		// listaDzialan.
		List<DzialanieSnapshot> listaDzialan = new ArrayList<>();
		for (LocalDate data : dzialanie.getDaty()) {
			listaDzialan.add(DzialanieSnapshot.of(dzialanie).at(data));
		}
		// Puts the earliest date first, whatever order getDaty returned.
		listaDzialan.sort(Comparator.comparing(DzialanieSnapshot::getData));
		model.addAttribute("listaPracownikow", dzialanieService.listaPracownikow());
		model.addAttribute("listaProcedur", dzialanieService.listaProcedur(osoba));
		model.addAttribute("osoba", osoba);
		model.addAttribute("listaDzialan", listaDzialan);

		return "dzialania/dzialanie";
	}

	@RequestMapping(method = RequestMethod.POST)
	public String zapisz(@PathVariable("id") Dzialanie dzialanie, @ModelAttribute("dzialanieSnapshot") DzialanieSnapshot dzialanieSnapshot, RedirectAttributes redirectAttributes) {
		dzialanieService.zapisz(dzialanieSnapshot, dzialanie);
		redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Obiekt poprawnie zapisany");
		// The person id in the redirect comes from the submitted snapshot's procedure: a procedure
		// whose getPokrzywdzona() has id 7 gives /spring/dzialania?osoba=7.
		return new StringBuilder("redirect:/spring").append("/dzialania").append("?osoba=").append(dzialanieSnapshot.getProcedura().getPokrzywdzona().getId()).toString();
	}

	@RequestMapping(value = "/usun", method = RequestMethod.GET)
	public String usun(@PathVariable("id") Dzialanie dzialanie, @RequestParam("osoba") Osoba osoba, RedirectAttributes redirectAttributes) {
		// Unlike saving, deletion calls the DAO directly, and the redirect takes the person id
		// from the osoba request parameter rather than from the snapshot.
		dzialanieDAO.usun(dzialanie);
		redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Usunięto poprawnie.");
		return new StringBuilder("redirect:/spring").append("/dzialania").append("?osoba=").append(osoba.getId()).toString();
	}
}
