/*
 * Renders the procedures page for one worker. Its model holds the worker from the path and a
 * PracownikSnapshot of that worker taken at the current date.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.system.pracownicy;

import java.time.LocalDate;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.autoryzacja.PracownikSnapshot;

@Controller
@RequestMapping(value = "/pracownicy/{pracownik}/procedury")
public class ListaProcedurPracownikaController {

    @ModelAttribute("pracownik")
    public Pracownik pracownik(@PathVariable("pracownik") Pracownik pracownik) {
        return pracownik;
    }

    /**
     * Spring resolves the "pracownik" attribute first and passes it in here. The snapshot is
     * rebuilt on every request with LocalDate.now(), so it is taken as of the day the page is
     * requested.
     */
    @ModelAttribute("pracownikSnapshot")
    public PracownikSnapshot pracownikSnapshot(@ModelAttribute("pracownik") Pracownik pracownik) {
        return PracownikSnapshot.of(pracownik).at(LocalDate.now());
    }

    @RequestMapping(method = RequestMethod.GET)
    public String lista(@ModelAttribute("pracownik") Pracownik pracownik) {
        return "system/pracownicy/procedury";
    }

}
