/*
 * Serves the GET page that lists a worker's activity entries. The worker named in the path becomes
 * a model attribute, and the handler asks PracownikService for that worker's Wpis list and passes
 * it to the view.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.system.pracownicy;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.metryka.Wpis;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.PracownikService;

@Controller
@RequestMapping(value = "/pracownicy/{pracownik}/czynnosci")
public class ListaCzynnosciController {

    @Autowired
    private PracownikService pracownikService;

    /**
     * Runs before every handler here. Spring converts the {pracownik} path segment into a
     * Pracownik and stores it under "pracownik", so lista receives that same object.
     */
    @ModelAttribute("pracownik")

    public Pracownik pracownik(@PathVariable("pracownik") Pracownik pracownik) {
        return pracownik;
    }

    @RequestMapping(method = RequestMethod.GET)
    public String lista(@ModelAttribute("pracownik") Pracownik pracownik, Model model) {

        List<Wpis> wpisy = pracownikService.wpisyMetryki(pracownik);

        // The view reads the entries under "wpisy", next to "pracownik".
        model.addAttribute("wpisy", wpisy);

        return "system/pracownicy/czynnosci";

    }

}
