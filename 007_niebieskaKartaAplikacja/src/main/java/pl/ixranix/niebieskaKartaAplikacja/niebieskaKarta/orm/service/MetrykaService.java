/*
 * Maintains the metryka of a procedure, a list of Wpis entries that this class only appends to.
 * Each entry is stamped with the current time, the object kind, the operation, the employee, a
 * description and the affected object's id. nowaMetryka creates the log for a procedure with a
 * starting entry and links both sides. nowyWpis appends to an existing log, and metrykaProcedury
 * reloads a procedure to return its log.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Nonnull;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ProceduraDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.metryka.Metryka;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.metryka.Wpis;

@Service
public class MetrykaService {

    @Autowired
    ProceduraDAO proceduraDAO;

    public void nowyWpis(@Nonnull Metryka metryka, @Nonnull Wpis.Obiekt obiekt, @Nonnull Wpis.Operacja operacja, @Nonnull Pracownik pracownik, String opis, Long idObiektu) {
        Wpis wpis = wpis(obiekt, operacja, pracownik, opis, idObiektu);
        List<Wpis> wpisy = metryka.getWpisy();
        // Nothing is saved here; the entry is only added to the in-memory list, and getWpisy must
        // return a non-null list. Persisting the entry is left to the caller, for example
        // KorespondencjaService within its transaction.
        wpisy.add(wpis);
    }

    public Metryka nowaMetryka(@Nonnull Procedura procedura, String opis, Long idObiektu) {
        Metryka metryka = new Metryka();
        metryka.setProcedura(procedura);
        // The starting entry is attributed to the procedure's zakladajacy, so that employee must
        // be set before this call.
        nowyWpis(metryka, Wpis.Obiekt.PROCEDURA, Wpis.Operacja.ROZPOCZECIE, procedura.getZakladajacy(), opis, idObiektu);
        // Both directions are linked, so the procedure points to the metryka and the metryka to
        // the procedure.
        procedura.setMetryka(metryka);
        return metryka;
    }

    public Metryka metrykaProcedury(@NotNull Procedura procedura) {
        // Only the argument's id is used; the returned metryka comes from the freshly loaded
        // procedure.
        procedura = proceduraDAO.znajdzPoId(procedura.getId());
        return procedura.getMetryka();
    }

    private Wpis wpis(@Nonnull Wpis.Obiekt obiekt, @Nonnull Wpis.Operacja operacja, @Nonnull Pracownik pracownik, String opis, Long idObiektu) {
        Wpis wpis = new Wpis();
        wpis.setData(LocalDateTime.now());
        wpis.setObiekt(obiekt);
        wpis.setOperacja(operacja);
        wpis.setPracownik(pracownik);
        wpis.setOpis(opis);
        wpis.setIdObiektu(idObiektu);
        return wpis;
    }
}
