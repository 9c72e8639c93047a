/*
 * Creates a new card whose type comes from the {typKarty} path segment, for the person given by
 * the osoba request parameter. GET /nowa builds the card through KartyService.nowa, adds the
 * lookup lists, generates the card's initial XML content and shows the form for its type. A POST
 * saves the bound card and redirects to that person's card list. Before each handler,
 * @ModelAttribute methods supply the card, its type, a person snapshot, the Wojewuf3dztwo pairs
 * and the four KartaProperties maps. Both handlers need ROLA_PRACOWNIK and the write role for the
 * card's type.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.karty;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.ws.rs.QueryParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.security.web.bind.annotation.AuthenticationPrincipal;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.ParametryGenerowania;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.karty.KartyService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.OsobaSnapshot;
import pl.ixranix.niebieska_karta.typydanych.v1.Wojewuf3dztwo;
import pl.ixranix.niebieska_karta.v20150120.KartaProperties;

@Controller
@RequestMapping("/karty/{typKarty}")
public class NowaKartaController {

    @Autowired
    private KartyService kartyService;

    /**
     * Asks KartyService.nowa for a card built from the optional osoba parameter, the path type and
     * the logged-in Pracownik. On a POST the submitted fields are then bound onto this new object.
     * Anything nowa set therefore stays unless a request parameter overwrites it.
     */
    @ModelAttribute("karta")
    public Karta karta(@RequestParam(required = false, value = "osoba") Osoba osoba, @PathVariable Karta.Typ typKarty, Model model, @AuthenticationPrincipal Pracownik pracownik) {
        return kartyService.nowa(osoba, typKarty, pracownik);
    }

    /**
     * Exposes the path type under typKarty, so views can read it without going through the card.
     */
    @ModelAttribute("typKarty")
    public Karta.Typ typKarty(@PathVariable("typKarty") Karta.Typ typ) {

        return typ;
    }

    /**
     * The #karta.typ checked here belongs to the card that karta() built for this request.
     */
    @PreAuthorize("hasRole('ROLA_PRACOWNIK') and hasRole('ZAPIS_KARTY_'+#karta.typ)")
    @RequestMapping(value = "/nowa", method = RequestMethod.GET)
    public String dodawanie(@RequestParam("osoba") Osoba osoba,
                            @ModelAttribute("karta") Karta karta,
                            @AuthenticationPrincipal Pracownik pracownik,
                            Model model) {

        // The generation parameters carry the person and the logged-in employee into
        // generujTrescXml. That call runs after the lookup lists have been added to the model.
        ParametryGenerowania _parametry = new ParametryGenerowania();
        _parametry.setOsoba(osoba);
        _parametry.setPracownik(pracownik);

        // The procedures for the card are copied into a new LinkedList before they are put in the
        // model.
        List<Procedura> listaProc = Lists.newLinkedList(kartyService.listaProcedur(karta));

        model.addAttribute("listaAgresorow", kartyService.listaAgresorow());
        model.addAttribute("listaPracownikow", kartyService.listaPracownikow());
        model.addAttribute("listaProcedur", listaProc);

        kartyService.generujTrescXml(karta, _parametry);

        // The view name is karty/v20150120/karta followed by the name of the type's enum constant.
        return new StringBuilder()
                .append("karty/v20150120/karta")
                .append(karta.getTyp().name())
                .toString();
    }

    /**
     * The form posts to /karty/{typKarty} itself, not to /nowa.
     */
    @PreAuthorize("hasRole('ROLA_PRACOWNIK') and hasRole('ZAPIS_KARTY_'+#karta.typ)")
    @RequestMapping(method = RequestMethod.POST)
    public String zapisz(@ModelAttribute("karta") Karta karta,
                         @AuthenticationPrincipal Pracownik pracownik,
                         RedirectAttributes redirectAttributes) throws Exception {

        // The fill date is set to today and the version to V_20150120 just before saving,
        // replacing any submitted values for these two fields.
        karta.setDataWypelnienia(LocalDate.now());
        karta.setWersja(Karta.Wersja.V_20150120);
        kartyService.zapisz(karta, pracownik);
        redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Obiekt poprawnie zapisany");
        // Redirects to the card list of the card's pokrzywdzona, read after the save.
        return new StringBuilder()
                .append("redirect:/spring/karty?osoba=")
                .append(karta.getPokrzywdzona().getId())
                .toString();
    }

    /**
     * The snapshot is built from the osoba query parameter, not from the card.
     */
    @ModelAttribute("osobaSnapshot")
    public OsobaSnapshot osobaSnapshot(@QueryParam("osoba") Osoba osoba) {
        return OsobaSnapshot.of(osoba).at(null);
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
     * The four maps are loaded again on every request, including the POST.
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
