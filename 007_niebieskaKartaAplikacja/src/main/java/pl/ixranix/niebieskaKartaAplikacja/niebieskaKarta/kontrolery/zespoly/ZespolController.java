/*
 * Views, edits and deletes one team at /zespoly/{id}. Before every handler, Spring runs the
 * @ModelAttribute methods: they load the team from the path id, build a snapshot of it for today
 * and read the session attribute Z_I. A GET shows the form with all employees. A POST saves the
 * team and, under the conditions in zapisz, also a new membership (skład) record. A GET with
 * metoda=usun deletes the team unless it matches the session team or the application runs on the
 * demo channel.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.zespoly;

import com.google.common.base.Objects;

import java.time.LocalDate;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.licencja.WersjaAplikacji;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.PracownikDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.SkladDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ZespolDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.zespol.ZespolSnapshot;
import pl.ixranix.niebieskaKartaAplikacja.utils.SkladyZespolow;

@Controller
@RequestMapping(value = "/zespoly/{id}")
public class ZespolController {

	@Autowired
	private ZespolDAO zespolInterdyscyplinarnyDAO;
	@Autowired
	private SkladDAO skladDAO;
	@Autowired
	private PracownikDAO pracownikDAO;
	@Autowired
	private WersjaAplikacji wersjaAplikacji;

	/**
	 * Spring turns the {id} path segment into a Zespol before any handler runs, and this method
	 * exposes it as the model attribute zespol.
	 */
	@ModelAttribute("zespol")
	public Zespol zespol(@PathVariable("id") Zespol zespolInterdyscyplinarny) {
		return zespolInterdyscyplinarny;
	}

	/**
	 * Depends on the zespol attribute above and captures the team's membership as of today's date,
	 * so the edit form starts from the current skład.
	 */
	@ModelAttribute("zespolSnapshot")
	public ZespolSnapshot zespolsnapshot(@ModelAttribute("zespol") Zespol zespol) {
		return ZespolSnapshot.of(zespol).at(LocalDate.now());
	}

	/**
	 * Reads the team stored in the HTTP session under Z_I; usun compares against it so a user
	 * cannot delete the team they are working in.
	 */
	@ModelAttribute("zespolZSesji")
	public Zespol zespol(HttpServletRequest request) {
		return (Zespol) request.getSession().getAttribute("Z_I");
	}

	@RequestMapping(method = RequestMethod.GET)
	public String edycja(Model model) {
		model.addAttribute("pracownicy", pracownikDAO.znajdzWszystko());
		return "/zespoly/zespol";
	}

	@RequestMapping(method = RequestMethod.POST)
	public String zapisz(@ModelAttribute("zespol") Zespol zespol, ZespolSnapshot zespolSnapshit, RedirectAttributes redirectAttributes) {

		Set<Pracownik> zFormularza = zespolSnapshit.getSklad().getCzlonkowie();
		// The stored membership as of today is rebuilt from the entity, so it can be compared with
		// what the form posted.
		Set<Pracownik> zBazy = ZespolSnapshot.of(zespol).at(LocalDate.now()).getSklad().getCzlonkowie();
		// Guava Objects.equal is null-safe, and two Sets are equal when they hold equal members,
		// whatever their order.
		boolean rozniomsie = !Objects.equal(zFormularza, zBazy);
		boolean dataInnaNizDzis = false;
		// A missing date counts as "not today", so a changed membership with no date still creates
		// a new skład.
		if (zespolSnapshit.getSklad().getData() != null)
			dataInnaNizDzis = LocalDate.now().isEqual(zespolSnapshit.getSklad().getData()) ? false : true;
		else
			dataInnaNizDzis = true;
		// A new skład is saved only when the members changed and the date is absent or not today.
		// For example, changed members dated yesterday give a new record, while the same change
		// dated today saves only the team.
		if (rozniomsie && dataInnaNizDzis) {
			skladDAO.zapisz(SkladyZespolow.stworzNowySklad(zespolSnapshit.getSklad().getCzlonkowie(), zespol));
			redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Poprawnie zmienienio skład zespołu!");
		}
		// The team itself is always saved, whether or not a new skład was created.
		zespolInterdyscyplinarnyDAO.zapisz(zespol);
		redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Poprawnie zmieniono dane zespołu interdyscyplinarnego.");
		// Spring fills {id} in the redirect from the current request's path variable.
		return "redirect:/spring/zespoly/{id}";
	}

	@RequestMapping(method = RequestMethod.GET, params = "metoda=usun")
	public String usun(@ModelAttribute("zespol") Zespol zespol, RedirectAttributes redirectAttributes, @ModelAttribute("zespolZSesji") Zespol zespolZSesji) {
		// The session-team check comes first, so even in demo mode the user sees the "working
		// team" error for their own team.
		if (zespol.getNazwa().equals(zespolZSesji.getNazwa())) 
			redirectAttributes.addFlashAttribute(FlashAttribute.Błąd.getValue(), "Próbujesz usunąć zespół na którym pracujesz.");
		else if (wersjaAplikacji.isDemo())
			redirectAttributes.addFlashAttribute(FlashAttribute.Ostrzeżenie.getValue(), "W wersji demo nie przewidujemy usuwania zespołów interdyscyplinarnych.");
		else {
			zespolInterdyscyplinarnyDAO.usun(zespol);
			redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Poprawnie usunięto zespół interdyscyplinarny.");
		}
		return "redirect:/spring/zespoly";
	}

}
