/*
 * Handles creating a new Dzialanie: a GET on /dzialanie/nowe shows the same dzialania/dzialanie
 * form used for editing, starting from an empty snapshot, and a POST to /dzialanie saves it.
 * Spring prefers the literal /dzialanie/nowe over the /dzialanie/{id} pattern of
 * DzialanieController, so nowe is not taken as an id.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.dzialania;

import java.time.LocalDate;

import javax.ws.rs.QueryParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.dzialanie.Dzialanie;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.DzialanieService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.dzialanie.DzialanieSnapshot;

@Controller
@RequestMapping("/dzialanie")
public class NoweDzialanieController {
	@Autowired
	private DzialanieService dzialanieService;

	@RequestMapping(value = "/nowe", method = RequestMethod.GET)
	public String Nowe(@QueryParam("osoba") Osoba osoba, Model model) {
		// Only the date is preset, to today. Unlike the edit form, no osoba or listaDzialan
		// attributes are added to the model.
		DzialanieSnapshot ds = new DzialanieSnapshot();
		ds.setData(LocalDate.now());
		model.addAttribute("dzialanieSnapshot", ds);
		model.addAttribute("listaPracownikow", dzialanieService.listaPracownikow());
		model.addAttribute("listaProcedur", dzialanieService.listaProcedur(osoba));
		return "dzialania/dzialanie";
	}

	@RequestMapping(method = RequestMethod.POST)
	public String zapisz(@ModelAttribute("dzialanieSnapshot") DzialanieSnapshot dzialanieSnapshot, RedirectAttributes redirectAttributes) {
		// A fresh Dzialanie goes where the edit controller passes the stored one. The redirect
		// then needs the snapshot's procedure and its getPokrzywdzona() to be present.
		dzialanieService.zapisz(dzialanieSnapshot, new Dzialanie());
		redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Obiekt poprawnie zapisany");
		return new StringBuilder("redirect:/spring").append("/dzialania").append("?osoba=").append(dzialanieSnapshot.getProcedura().getPokrzywdzona().getId()).toString();
	}
}
