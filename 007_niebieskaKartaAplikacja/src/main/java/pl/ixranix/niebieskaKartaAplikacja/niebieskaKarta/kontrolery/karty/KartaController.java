/*
 * Serves an existing card at /karty/{typ}/{id}: a GET shows it in a view chosen by card type, a
 * POST saves it, and a GET with metoda=usun deletes it. Before each handler runs, Spring calls the
 * @ModelAttribute methods. karta() loads the card's XML content and adds listaAgresorow,
 * listaPracownikow and listaProcedur. osobaSnapshot() builds a snapshot of the card's
 * pokrzywdzona. The remaining methods add the Wojewuf3dztwo pairs and the four KartaProperties
 * maps. Each handler is guarded by a @PreAuthorize expression over the card's type. The read and
 * delete handlers also check who submitted the card.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.karty;

import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.security.web.bind.annotation.AuthenticationPrincipal;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.karty.KartyService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.OsobaSnapshot;
import pl.ixranix.niebieska_karta.typydanych.v1.Wojewuf3dztwo;
import pl.ixranix.niebieska_karta.v20150120.KartaProperties;

@Controller
@RequestMapping("/karty/{typ}/{id}")
public class KartaController {

    @Autowired
    private KartyService kartyService;

    /**
     * Access needs ROLA_PRACOWNIK and the role ODCZYT_KARTY_ followed by the card's type. It also
     * needs either that the card's skladajacy id equals the principal's id or that the user holds
     * ODCZYT_KAŻDEJ_KARTY. The view name is the type's string form appended to
     * karty/v20150120/karta, so a type printing as A gives karty/v20150120/kartaA.
     */
    @PreAuthorize("hasRole('ROLA_PRACOWNIK') AND hasRole('ODCZYT_KARTY_'+#karta.typ) AND ( (#karta.skladajacy.id == principal.id) OR (hasRole('ODCZYT_KAŻDEJ_KARTY') ) )")
    @RequestMapping(method = RequestMethod.GET)
    public String edycja(@PathVariable("id") Karta karta) {

        return new StringBuilder()
                .append("karty/v20150120/karta")
                .append(karta.getTyp())
                .toString();
    }

    /**
     * Saving needs only ROLA_PRACOWNIK and ZAPIS_KARTY_ plus the card's type; there is no
     * submitter check. The karta argument is the object returned by karta(), with the request
     * parameters bound onto it. After the save, a success flash message is stored and the browser
     * is redirected to the card list for the card's pokrzywdzona id.
     */
    @PreAuthorize("hasRole('ROLA_PRACOWNIK') and hasRole('ZAPIS_KARTY_'+#karta.typ)")
    @RequestMapping(method = RequestMethod.POST)
    public String zapisz(@ModelAttribute("karta") Karta karta,
                         @AuthenticationPrincipal Pracownik pracownik,
                         RedirectAttributes redirectAttributes) throws Exception {
        kartyService.zapisz(karta, pracownik);
        redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Obiekt poprawnie zapisany");
        return new StringBuilder()
                .append("redirect:/spring/karty?osoba=")
                .append(karta.getPokrzywdzona().getId())
                .toString();
    }

    /**
     * Deletion is a GET with metoda=usun. It needs the write role for the card's type, plus the
     * same submitter-or-ODCZYT_KAŻDEJ_KARTY condition that reading uses.
     */
    @PreAuthorize("hasRole('ROLA_PRACOWNIK') AND hasRole('ZAPIS_KARTY_'+#karta.typ) AND ( (#karta.skladajacy.id == principal.id) OR (hasRole('ODCZYT_KAŻDEJ_KARTY') ) )")
    @RequestMapping(method = RequestMethod.GET, params = "metoda=usun")
    public String usun(@PathVariable("id") Karta karta,
                       RedirectAttributes redirectAttributes) throws IOException {
        // The person is read before the delete so that the redirect to that person's card list can
        // still be built afterwards.
        Osoba _pokrzywdzona = karta.getPokrzywdzona();
        kartyService.usun(karta);
        redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Obiekt poprawnie usunięty");
        return new StringBuilder()
                .append("redirect:/spring/karty?osoba=")
                .append(_pokrzywdzona.getId())
                .toString();
    }

    /**
     * Runs before each handler of this controller, usun included. The card resolved from {id} gets
     * its XML content loaded by wczytajTrescXml before it becomes the karta model attribute, so
     * views and POST binding start from that content. listaProcedur is computed for this
     * particular card, while the other two lists do not depend on it.
     */
    @ModelAttribute("karta")
    public Karta karta(@PathVariable("id") Karta karta, Model model) throws Exception {
        kartyService.wczytajTrescXml(karta);
        model.addAttribute("listaAgresorow", kartyService.listaAgresorow());
        model.addAttribute("listaPracownikow", kartyService.listaPracownikow());
        model.addAttribute("listaProcedur", kartyService.listaProcedur(karta));
        return karta;
    }

    /**
     * Receives the karta model attribute that karta() prepared and returns a snapshot of that
     * card's pokrzywdzona.
     */
    @ModelAttribute("osobaSnapshot")
    public OsobaSnapshot osobaSnapshot(@ModelAttribute("karta") Karta karta) {
        return OsobaSnapshot.of(karta.getPokrzywdzona()).at(null);
    }

    @ModelAttribute("wojewodztwa")
    public Collection<Map.Entry<String, String>> wojewodztwa() {
        return EnumSet
                .allOf(Wojewuf3dztwo.class)
                .stream()
                .map(w -> Maps.immutableEntry(w.name(), w.value()))
                .collect(Collectors.toList());
    }

    /**
     * All four KartaProperties maps, for card types A to D, are loaded and added on every request,
     * whatever the card's own type.
     */
    @ModelAttribute("propertiesA")
    public Map<String, Object> propertiesA() throws IOException {
        return KartaProperties.kartaAProperties();
    }

    @ModelAttribute("propertiesB")
    public Map<String, Object> propertiesB() throws IOException {
        return KartaProperties.kartaBProperties();
    }

    @ModelAttribute("propertiesC")
    public Map<String, Object> propertiesC() throws IOException {
        return KartaProperties.kartaCProperties();
    }

    @ModelAttribute("propertiesD")
    public Map<String, Object> propertiesD() throws IOException {
        return KartaProperties.kartaDProperties();
    }
}
