/*
 * Builds an unsaved card model prefilled with one person's current name, birth data and residence
 * address, and shows it in the shared view karty/v20150120/utils/daneAgresora. getDaneAgresora
 * turns the Osoba resolved from the {id} path segment into a Sekcja1.OsobaStosujePrzemoc. Each
 * handler is chosen by the widok request parameter and places that same object into a different
 * card: section 3 of card A, section 3 of card C, or section 1 of card D. The card is set on a
 * fresh Karty20150120, wrapped in a new ORM Karta and exposed under the model name "karta". The
 * wojewodztwa model attribute is added before every handler here.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.karty;

import com.google.common.collect.Maps;

import java.time.LocalDate;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.adres.Adres;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karty20150120;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Imiona;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Wojewodztwo;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.OsobaSnapshot;
import pl.ixranix.niebieska_karta.typydanych.v1.Wojewuf3dztwo;
import pl.ixranix.niebieska_karta.v20150120.a.Karta;
import pl.ixranix.niebieska_karta.v20150120.a.Sekcja3;
import pl.ixranix.niebieska_karta.v20150120.d.Sekcja1;

@Controller
@RequestMapping("/agresorzy/{id}")
public class DaneAgresoraController {

    /**
     * Reads the person through an OsobaSnapshot taken at today's date, so the name and address are
     * the ones in effect on the day of the request. Only the first given name (getImie1) is
     * copied. Birth date and place are set only when the snapshot has birth data; otherwise both
     * stay unset on the returned object. The residence address is copied field by field into the
     * XML address type, and nrLokalu becomes nrMieszkania.
     */
    private Sekcja1.OsobaStosujePrzemoc getDaneAgresora(Osoba osoba) {
        OsobaSnapshot osobaSnapshot = OsobaSnapshot.of(osoba).at(LocalDate.now());
        Adres _adres = osobaSnapshot.getAdresy().getZamieszkania();
        Imiona _imiona = osobaSnapshot.getTozsamosc().getImiona();
        Sekcja1.OsobaStosujePrzemoc _osobaStosujePrzemoc = new Sekcja1.OsobaStosujePrzemoc();
        _osobaStosujePrzemoc.setImię(_imiona.getImie1());
        _osobaStosujePrzemoc.setNazwisko(_imiona.getNazwisko());
        if (osobaSnapshot.getUrodziny() != null) {
            _osobaStosujePrzemoc.setDataUrodzenia(osobaSnapshot.getUrodziny().getData());
            _osobaStosujePrzemoc.setMiejsceUrodzenia(osobaSnapshot.getUrodziny().getMiejsce());
        }
        pl.ixranix.niebieska_karta.typydanych.v1.Adres _adresKarta = new pl.ixranix.niebieska_karta.typydanych.v1.Adres();
        _adresKarta.setKodPocztowy(_adres.getKodPocztowy());
        _adresKarta.setMiejscowość(_adres.getMiejscowosc());
        _adresKarta.setUlica(_adres.getUlica());
        _adresKarta.setNrDomu(_adres.getNrDomu());
        _adresKarta.setNrMieszkania(_adres.getNrLokalu());
        // Converts the ORM Wojewodztwo value into the Wojewuf3dztwo enum that the XML address type
        // expects.
        Wojewuf3dztwo w = Wojewodztwo.wojewodztwoDoXml(_adres.getWojewodztwo());
        _adresKarta.setWojewództwo(w);
        _osobaStosujePrzemoc.setMiejsceZamieszkania(_adresKarta);
        return _osobaStosujePrzemoc;
    }

    /**
     * Lists every Wojewuf3dztwo constant as a pair of its enum name and its value(). The pairs
     * come in declaration order because an EnumSet iterates by ordinal. Spring adds the list to
     * the model before each handler of this controller runs.
     */
    @ModelAttribute("wojewodztwa")
    public Collection<Map.Entry<String, String>> wojewodztwa() {
        return EnumSet
                .allOf(Wojewuf3dztwo.class)
                .stream()
                .map(w -> Maps.immutableEntry(w.name(), w.value()))
                .collect(Collectors.toList());
    }

    /**
     * Handles requests that carry widok=daneAgresoraA. Because no method is given, it answers any
     * HTTP method on /agresorzy/{id}. Only section 3 of card A is filled; the rest of the card
     * stays empty.
     */
    @RequestMapping(params = "widok=daneAgresoraA")
    public ModelAndView daneAgresoraA(@PathVariable("id") Osoba osoba) {
        Sekcja1.OsobaStosujePrzemoc _osp = getDaneAgresora(osoba);
        Sekcja3 _sekcja3 = new Sekcja3();
        _sekcja3.setOsobaStosujePrzemoc(_osp);
        Karta _kartaA = new Karta();
        _kartaA.setSekcja3(_sekcja3);
        Karty20150120 _karty = new Karty20150120();
        _karty.setKartaA(_kartaA);
        pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta _karta = new pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta();
        _karta.setKarty20150120(_karty);
        return new ModelAndView("karty/v20150120/utils/daneAgresora", "karta", _karta);
    }

    /**
     * Works like daneAgresoraA but for widok=daneAgresoraC, using the card C types from the
     * v20150120.c package. The Sekcja1.OsobaStosujePrzemoc object from package d is set directly
     * on that Sekcja3.
     */
    @RequestMapping(params = "widok=daneAgresoraC")
    public ModelAndView daneAgresoraC(@PathVariable("id") Osoba osoba) {
        Sekcja1.OsobaStosujePrzemoc _osp = getDaneAgresora(osoba);
        pl.ixranix.niebieska_karta.v20150120.c.Sekcja3 _sekcja3 = new pl.ixranix.niebieska_karta.v20150120.c.Sekcja3();
        _sekcja3.setOsobaStosujePrzemoc(_osp);
        pl.ixranix.niebieska_karta.v20150120.c.Karta _kartaC = new pl.ixranix.niebieska_karta.v20150120.c.Karta();
        _kartaC.setSekcja3(_sekcja3);
        Karty20150120 _karty = new Karty20150120();
        _karty.setKartaC(_kartaC);
        pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta _karta = new pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta();
        _karta.setKarty20150120(_karty);
        return new ModelAndView("karty/v20150120/utils/daneAgresora", "karta", _karta);
    }

    /**
     * For widok=daneAgresoraD the person goes into section 1 of card D instead of section 3. The
     * view and the model name are the same as in the other two handlers.
     */
    @RequestMapping(params = "widok=daneAgresoraD")
    public ModelAndView daneAgresoraD(@PathVariable("id") Osoba osoba) {
        Sekcja1.OsobaStosujePrzemoc _osp = getDaneAgresora(osoba);
        Sekcja1 _sekcja1 = new Sekcja1();
        _sekcja1.setOsobaStosujePrzemoc(_osp);
        pl.ixranix.niebieska_karta.v20150120.d.Karta _kartaD = new pl.ixranix.niebieska_karta.v20150120.d.Karta();
        _kartaD.setSekcja1(_sekcja1);
        Karty20150120 _karty = new Karty20150120();
        _karty.setKartaD(_kartaD);
        pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta _karta = new pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta();
        _karta.setKarty20150120(_karty);
        return new ModelAndView("karty/v20150120/utils/daneAgresora", "karta", _karta);
    }
}
