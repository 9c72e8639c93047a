/*
 * Handles one existing meeting at /spotkania/{id}: editing, deleting, saving and printing an
 * attendance list. Spring converts the id path segment into a Spotkanie, and spotkanie() puts that
 * object into the model before every handler. Because of this, the POST binds form fields onto the
 * loaded meeting instead of a new one. Editing and saving share the spotkania/spotkanie form with
 * NoweSpotkanieController. The print handler renders a template into a string and embeds it in a
 * generic print page.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.spotkania;

import com.google.common.collect.Iterables;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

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
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja.Instytucja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.spotkanie.Spotkanie;
import pl.ixranix.niebieskaKartaAplikacja.utils.ParseWydruk;

@Controller
@RequestMapping("/spotkania/{id}")
public class SpotkanieController {

    @Autowired
    private SpotkanieDAO spotkanieDAO;

    @Autowired
    private PracownikDAO pracownikDAO;

    @Autowired
    private OsobaDAO osobaDAO;

    @Autowired
    private ProceduraDAO proceduraDAO;
    
    @Autowired
    private ServletContext servletContext;

    /**
     * Since this runs before each handler, zapisz receives this same instance with the request
     * values bound over it, so fields the form does not send keep their stored values.
     */
    @ModelAttribute("spotkanie")
    public Spotkanie spotkanie(@PathVariable("id") Spotkanie spotkanie) {
        return spotkanie;
    }

    /**
     * Handles a plain GET with neither widok nor metoda. It adds the meeting together with the
     * full lists of employees, persons (as goscie) and cases for the form's selections.
     */
    @RequestMapping(method = RequestMethod.GET)
    public String edycja(@PathVariable("id") Spotkanie spotkanie, Model model) {
        //przygotuj listy istotnych elementów
        List<Pracownik> pracownicy = pracownikDAO.znajdzWszystko();
        List<Osoba> goscie = osobaDAO.znajdzWszystko();
        List<Procedura> sprawy = proceduraDAO.znajdzWszystko();
        //wstawiamy atrybuty
        model.addAttribute("spotkanie", spotkanie);
        model.addAttribute("pracownicy", pracownicy);
        model.addAttribute("goscie", goscie);
        model.addAttribute("sprawy", sprawy);
        //przejdz do formularza edycji spotkania
        return "spotkania/spotkanie";
    }

    /**
     * The metoda=usun parameter makes Spring pick this handler over edycja, so a GET with that
     * query string deletes the meeting and returns to the list.
     */
    @RequestMapping(method = RequestMethod.GET, params = "metoda=usun")
    public String usun(@PathVariable("id") Spotkanie spotkanie) {
        //usun spotkanie z bazy
        spotkanieDAO.usun(spotkanie);
        //przejdz do listy spotkan osoby
        return "redirect:/spring/spotkania?osoba=";
    }
    
    /**
     * The path is relative to the class mapping, so the full URL is
     * /spotkania/{id}/wydrukListyObecnosci.
     */
    @RequestMapping(value = "/wydrukListyObecnosci", method = RequestMethod.GET)
    public String wydrukListyObecnosci(@PathVariable("id") Spotkanie spotkanie, Model model) {
        //wygeneruj stringa zawierającego weksta wydruku
        final Map<String, Object> mapa = new HashMap<>();
        // If the meeting or its employee collection is null, the loop is skipped and the template
        // still receives the meeting, possibly null.
        if (spotkanie != null && spotkanie.getPracownicy() != null){
            for (Pracownik p : spotkanie.getPracownicy()){
            // For each employee, only the last of the current institutions is kept, and it
            // replaces the employee's whole instytucje map as a single entry keyed by today's
            // date. For example, a list [A, B] gives {today: B}, so the printout sees one
            // institution per employee. A null or empty list leaves the existing map as it was.
            List<Instytucja> listaInst = pracownikDAO.aktualneInstytucjePracownika(p);
            if (listaInst != null && listaInst.size() > 0){
                Instytucja inst= Iterables.getLast(listaInst);
                Map<LocalDate, Instytucja> m=new HashMap<LocalDate,Instytucja>();
                m.put(LocalDate.now(), inst);
                p.setInstytucje(m);
            }
            }
        }
        mapa.put("spotkanie", spotkanie);
        // Passes the template file name, the map holding the meeting and the servlet context to
        // ParseWydruk.parseFromFile, and the returned text is what the page shows.
        String wydruk = ParseWydruk.parseFromFile("listaObecnosci.ftl", mapa, servletContext);
        //przekaż gotowy tekst wydruku, wstaw go w specjalny template
        model.addAttribute("root",servletContext.getContextPath());
        model.addAttribute("wydruk", wydruk);
        return "wydruk/genericWydruk";
    }

    /**
     * Saves the meeting loaded by spotkanie() after the posted fields are bound onto it, then
     * redirects with a success flash message. The target is the meetings path with an osoba query
     * parameter.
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
        return "redirect:/spring/spotkania?osoba=";
    }
}
