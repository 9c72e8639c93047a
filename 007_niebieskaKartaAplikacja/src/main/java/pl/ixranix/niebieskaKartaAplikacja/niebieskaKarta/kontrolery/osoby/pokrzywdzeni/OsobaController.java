/*
 * Serves one person at /osoby/{id}: the edit form, deletion, saving changes and the meeting list.
 * Before any handler here runs, Spring calls both @ModelAttribute methods, so every request loads
 * the person's snapshot and a meeting list. The POST handler receives that same pre-built snapshot
 * with the form fields bound onto it, then passes it with the loaded Osoba to the service.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.osoby.pokrzywdzeni;

import java.time.LocalDate;
import java.util.LinkedList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.OsobaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.SpotkanieDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.spotkanie.Spotkanie;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.OsobaService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.OsobaSnapshot;

@Controller
@RequestMapping("/osoby/{id}")
public class OsobaController {

	@Autowired
	private OsobaDAO osobaDAO;

	@Autowired
	private SpotkanieDAO spotkanieDAO;

	@Autowired
	private OsobaService osobaService;

	/**
	 * The {id} path segment arrives already converted to an Osoba. Its snapshot, taken at today's
	 * date, is what the edit view shows and what the POST form binds onto.
	 */
	@ModelAttribute("osobaSnapshot")
	public OsobaSnapshot osobaSnapshot(@PathVariable("id") Osoba osoba) {
		return OsobaSnapshot.of(osoba).at(LocalDate.now());
	}

	@RequestMapping(method = RequestMethod.GET)
	public String edycja() {
		return "osoby/osoba";
	}

	/**
	 * This handler is chosen over edycja when the query carries metoda=usun. A GET with
	 * widok=panel goes to PanelOsobyController instead.
	 */
	@RequestMapping(method = RequestMethod.GET, params = { "metoda=usun" })
	public String usun(@PathVariable("id") Osoba osoba, RedirectAttributes redirectAttributes) {
		osobaDAO.usun(osoba);
		redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Poprawnie usunięto osobę.");
		return "redirect:/spring/osoby";
	}

	@RequestMapping(method = RequestMethod.POST)
	public String zapisz(@PathVariable("id") Osoba osoba, @ModelAttribute("osobaSnapshot") OsobaSnapshot osobaSnapshot, RedirectAttributes redirectAttributes) {
		osobaService.zapisz(osobaSnapshot, osoba);
		redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Poprawnie zmieniono dane osoby!");
		return new StringBuilder("redirect:/spring/osoby/").append(osobaSnapshot.getId()).append("?widok=panel").toString();
	}

	@RequestMapping(value = { "/spotkania" }, method = RequestMethod.GET)
	public String spotkania() {
		return "spotkania/lista";
	}

	/**
	 * When the converted Osoba is null or has no id, every meeting is listed; otherwise only that
	 * person's meetings are returned.
	 */
	@ModelAttribute("spotkania")
	public List<Spotkanie> spotkania(@PathVariable("id") Osoba osoba) {
		List<Spotkanie> lista = new LinkedList<>();
		if (osoba != null && osoba.getId() != null) {
			lista = spotkanieDAO.znajdzPoOsobie(osoba);
		} else {
			lista = spotkanieDAO.znajdzWszystko();
		}
		return lista;
	}

}
