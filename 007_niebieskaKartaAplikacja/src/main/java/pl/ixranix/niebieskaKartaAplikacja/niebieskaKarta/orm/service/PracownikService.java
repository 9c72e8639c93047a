/*
 * Gathers log entries from every metryka, optionally narrowed to one employee. It also adds or
 * removes an employee in the membership record that Mapy.floorValue returns for today's date, for
 * either a team or an institution. Each change edits that record in place, sets its date to today
 * and saves it through the matching DAO.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.MetrykaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.SkladDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.SkladInstytucjiDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja.Instytucja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja.SkladInstytucji;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.metryka.Metryka;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.metryka.Wpis;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Sklad;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;
import pl.ixranix.niebieskaKartaAplikacja.utils.Mapy;

@Service
public class PracownikService {

    @Autowired
    private MetrykaDAO metrykaDAO;
    @Autowired
    private SkladDAO skladDAO;
    @Autowired
    private SkladInstytucjiDAO skladInstytucjiDAO;

    /**
     * Loads every metryka and concatenates their entries in the order returned. The result is a
     * new ArrayList, which lets the overload below remove entries from it.
     */
    public List<Wpis> wpisyMetryki() {
        List<Metryka> metryki = metrykaDAO.znajdzWszystko();
        List<Wpis> wpisy = new ArrayList<>();
        for (Metryka m : metryki) {
            wpisy.addAll(m.getWpisy());
        }
        return wpisy;
    }

    public List<Wpis> wpisyMetryki(final Pracownik pracownik) {
        List<Wpis> wpisy = wpisyMetryki();
        Predicate<Wpis> predykat = new Predicate<Wpis>() {
            @Override
            public boolean apply(Wpis input) {
                // Removing every entry whose employee differs leaves only the given employee's
                // entries. This depends on Pracownik.equals and on every entry having a non-null
                // employee.
                return !input.getPracownik().equals(pracownik);
            }
        };
        Iterables.removeIf(wpisy, predykat);
        return wpisy;
    }

    public void dodajDoSkladuZespolu(Zespol zespol, Pracownik pracownik) {
        Map<LocalDate, Sklad> skladMap = zespol.getSklad();
        Sklad sklad = Mapy.floorValue(skladMap, LocalDate.now());
        // When no record exists for today, for example for a team with no Sklad yet, a fresh
        // record with an empty member set is created so that the first member can be added.
        if (sklad == null) {
            sklad = new Sklad();
            sklad.setCzlonkowie(Sets.<Pracownik>newHashSet());
        }
        // An existing record whose member set is null is left untouched and not saved.
        if (sklad.getCzlonkowie() != null) {
            sklad.getCzlonkowie().add(pracownik);
            sklad.setData(LocalDate.now());
            // Sklad owns the link (mappedBy in Zespol), so without this the record would not show
            // up in the team's map.
            sklad.setZespol(zespol);
            skladDAO.zapisz(sklad);
        }
    }

    public void usunZeSkladuZespolu(Zespol zespol, Pracownik pracownik){
        Map<LocalDate, Sklad> skladMap = zespol.getSklad();
        // Precondition: the team must have a record for today, otherwise sklad is null and the
        // next line throws NullPointerException.
        Sklad sklad = Mapy.floorValue(skladMap, LocalDate.now());
        if (sklad.getCzlonkowie() != null) {
            sklad.getCzlonkowie().remove(pracownik);
            sklad.setData(LocalDate.now());
            sklad.setZespol(zespol);
            skladDAO.zapisz(sklad);
        }
    }

    public void dodajDoInstytucji(Instytucja instytucja, Pracownik pracownik){
        Map<LocalDate, SkladInstytucji> skladMap = instytucja.getSklad();
        SkladInstytucji sklad = Mapy.floorValue(skladMap, LocalDate.now());
        // Same steps as for teams, applied to SkladInstytucji and Instytucja.
        if (sklad == null) {
            sklad = new SkladInstytucji();
            sklad.setCzlonkowie(Sets.<Pracownik>newHashSet());
        }
        if (sklad.getCzlonkowie() != null) {
            sklad.getCzlonkowie().add(pracownik);
            sklad.setData(LocalDate.now());
            sklad.setInstytucja(instytucja);
            skladInstytucjiDAO.zapisz(sklad);
        }
    }

    public void usunZInstytucji(Instytucja instytucja, Pracownik pracownik){
        Map<LocalDate, SkladInstytucji> skladMap = instytucja.getSklad();
        // Precondition: the institution must have a record for today, otherwise the next line
        // throws NullPointerException.
        SkladInstytucji sklad = Mapy.floorValue(skladMap, LocalDate.now());
        if (sklad.getCzlonkowie() != null) {
            sklad.getCzlonkowie().remove(pracownik);
            sklad.setData(LocalDate.now());
            sklad.setInstytucja(instytucja);
            skladInstytucjiDAO.zapisz(sklad);
        }
    }
}
