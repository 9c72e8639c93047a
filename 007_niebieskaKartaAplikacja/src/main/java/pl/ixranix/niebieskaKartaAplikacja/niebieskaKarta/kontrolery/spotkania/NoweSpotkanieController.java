/*
 * Builds and saves new meetings under /spotkania. Before each handler, Spring adds two model
 * attributes: the logged-in employee, looked up by the principal's login, and a Zespol read from
 * the HTTP session. The two GET handlers, both selected by widok=nowe, fill the shared
 * spotkania/spotkanie form with an empty meeting plus lists of employees, guests and cases. A POST
 * stores the bound meeting and redirects to the list with a success flash message.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.spotkania;

import java.security.Principal;
import java.util.LinkedList;
import java.util.List;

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
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.OsobaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.PracownikDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ProceduraDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.SpotkanieDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.spotkanie.Spotkanie;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;

@Controller
@RequestMapping("/spotkania")
public class NoweSpotkanieController {

    @Autowired
    private SpotkanieDAO spotkanieDAO;

    @Autowired
    private PracownikDAO pracownikDAO;

    @Autowired
    private OsobaDAO osobaDAO;

    @Autowired
    private ProceduraDAO proceduraDAO;

    /**
     * The request must carry a principal, because its name is the login passed to
     * PracownikDAO.znajdzPoLoginie.
     */
    @ModelAttribute("pracownik")
    public Pracownik pracownik(Principal principal) {
        return pracownikDAO.znajdzPoLoginie(principal.getName());
    }

    /**
     * Reads the session attribute Z_I and casts it, exposing it as zepol. A missing attribute
     * yields null, and a value of another type fails the cast with ClassCastException.
     */
    @ModelAttribute("zepol")
    public Zespol zespol(HttpServletRequest httpServletRequest) {
        return (Zespol) httpServletRequest.getSession().getAttribute("Z_I");
    }

    @RequestMapping(method = RequestMethod.GET, params = "widok=nowe")
    public String nowy(Model model) {
        //przygotuj puste spotkanie
        model.addAttribute("spotkanie", new Spotkanie());
        //przygotuj listy istotnych elementów
        model.addAttribute("pracownicy", pracownikDAO.znajdzWszystko());
        model.addAttribute("goscie", osobaDAO.znajdzWszystko());
        model.addAttribute("sprawy", proceduraDAO.znajdzWszystko());
        //przejdz do formularza tworzenia spotkania
        return "spotkania/spotkanie";
    }
    
    /**
     * Builds the same form as nowy, but Spring first converts the path segment into an Osoba. That
     * person becomes the only preselected guest, and the case list is narrowed to
     * proceduraDAO.znajdz(osoba) instead of all cases.
     */
    @RequestMapping(value = "/dlaOsoby/{osoba}", method = RequestMethod.GET, params = "widok=nowe")
    public String nowyDlaOsoby(@PathVariable("osoba") Osoba osoba, Model model) {
        //przygotuj listę z osobą jako pierwszym gościem spotkania
        List<Osoba> lg = new LinkedList<Osoba>();
        lg.add(osoba);
        //przygotuj puste spotkanie
        Spotkanie spotkanie = new Spotkanie();
        spotkanie.setGoscie(lg);
        model.addAttribute("spotkanie", spotkanie);
        //przygotuj listy istotnych elementów
        model.addAttribute("pracownicy", pracownikDAO.znajdzWszystko());
        model.addAttribute("goscie", osobaDAO.znajdzWszystko());
        model.addAttribute("sprawy", proceduraDAO.znajdz(osoba));
        //przejdz do formularza tworzenia spotkania
        return "spotkania/spotkanie";
    }

    /**
     * This class has no model attribute method named spotkanie, so Spring builds a fresh Spotkanie
     * with its no-arg constructor and binds the form fields onto it before the save. After the
     * redirect, a browser refresh repeats a GET rather than the save, and the flash message
     * survives that one redirect.
     */
    @RequestMapping(method = RequestMethod.POST)
    public String zapisz(
            @ModelAttribute("spotkanie") Spotkanie spotkanie, 
            RedirectAttributes redirectAttributes) {        
        //zapisz spotkanie w bazie
        spotkanieDAO.zapisz(spotkanie);
        //przekaż komunikat o powodzeniu
        redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Obiekt poprawnie zapisany");
        //wróc do listy spotkan
        return "redirect:/spring/spotkania";
    }
}
