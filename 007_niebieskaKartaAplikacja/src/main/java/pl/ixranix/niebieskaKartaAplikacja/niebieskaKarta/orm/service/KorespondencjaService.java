/*
 * Saves a piece of correspondence in one transaction and records the given employee as its author.
 * When the correspondence is tied to a procedure, it also appends an entry to that procedure's
 * metryka through MetrykaService. The entry's operation depends on whether the correspondence was
 * new (DODANIE) or already saved (AKTUALIZACJA).
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service;

import javax.annotation.Nonnull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.KorespondencjaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ProceduraDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.korespondencja.Korespondencja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.metryka.Wpis;

@Service
@Transactional
public class KorespondencjaService {

    @Autowired
    private KorespondencjaDAO korespondencjaDAO;
    @Autowired
    private ProceduraDAO proceduraDAO;
    @Autowired
    private MetrykaService metrykaService;

    @Transactional
    public void zapisz(@Nonnull Korespondencja korespondencja, @Nonnull Pracownik pracownik) throws Exception {
        Procedura procedura = null;
        if (korespondencja.getProcedura() != null) {
            // The attached procedure is replaced by the instance loaded by its id. The log entry
            // therefore goes to that loaded procedure's metryka, not to the object the caller
            // passed in.
            procedura = proceduraDAO.znajdzPoId(korespondencja.getProcedura().getId());
            korespondencja.setProcedura(procedura);
        }
        // Newness must be read before zapisz, since the saved id is later logged as idObiektu.
        // Checked afterwards, every save would look like an update.
        boolean czyNowa = korespondencja.getId() == null;
        korespondencja.setPracownik(pracownik);
        korespondencjaDAO.zapisz(korespondencja);
        // Without a procedure nothing is logged. For example, a first save with a procedure logs
        // DODANIE, and saving the same object again logs AKTUALIZACJA.
        if (procedura != null) {
            if (czyNowa) {
                metrykaService.nowyWpis(procedura.getMetryka(), Wpis.Obiekt.KORESPONDENCJA, Wpis.Operacja.DODANIE, korespondencja.getPracownik(), korespondencja.getOpisDoMetryki(), korespondencja.getId());
            } else {
                metrykaService.nowyWpis(procedura.getMetryka(), Wpis.Obiekt.KORESPONDENCJA, Wpis.Operacja.AKTUALIZACJA, korespondencja.getPracownik(), korespondencja.getOpisDoMetryki(), korespondencja.getId());
            }
        }
    }
}
