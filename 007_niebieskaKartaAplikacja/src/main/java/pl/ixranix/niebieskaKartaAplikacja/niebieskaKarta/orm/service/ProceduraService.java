/*
 * Manages Procedura records linked to cards (Karta) and final protocols (ProtokolKoncowy), saving
 * them through the DAOs and logging changes through MetrykaService. A card either starts a new
 * procedure or is bound again to its stored one. Saving or removing a final protocol sets or
 * clears the procedure's end date and adds a metryka entry. The class-level @Transactional runs
 * each public method in a Spring transaction.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service;

import com.google.common.collect.FluentIterable;

import java.util.List;

import javax.annotation.Nonnull;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ProceduraDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ProtokolKoncowyDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.metryka.Wpis;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.protokol.ProtokolKoncowy;

@Service
@Transactional
public class ProceduraService {

  @Autowired
  private MetrykaService metrykaService;

  @Autowired
  private ProtokolKoncowyDAO protokolKoncowyDAO;

  @Autowired
  private ProceduraDAO proceduraDAO;

  /**
   * Builds a procedure from the card's arrival date, injured person and submitter. The initiating
   * party is copied from the procedure object the card already carries, so karta.getProcedura()
   * must be non-null here. The card is pointed at the new procedure before it is saved.
   */
  public Procedura nowaProcedura(@Nonnull Karta karta) {
    Procedura procedura = new Procedura();
    procedura.setDataRozpoczecia(karta.getDataWplyniecia());
    procedura.setPokrzywdzona(karta.getPokrzywdzona());
    procedura.setZakladajacy(karta.getSkladajacy());
    procedura.setPodmiotInicjujacy(karta.getProcedura().getPodmiotInicjujacy());
    metrykaService.nowaMetryka(procedura, "procedura na podstawie: " + karta.getOpisDoMetryki(), null);
    karta.setProcedura(procedura);
    proceduraDAO.zapisz(procedura);
    return procedura;
  }

  /**
   * Swaps the procedure object the card carries for the stored one with the same id. The
   * initiating party is copied over when it differs, and the DAO save runs only in that case.
   */
  public Procedura istniejacaProcedura(@Nonnull Karta karta) {
    Procedura procedura = proceduraDAO.znajdzPoId(karta.getProcedura().getId());
    // The check compares references, so a different object with equal content still triggers the
    // copy and the save.
    if (procedura.getPodmiotInicjujacy() == null || procedura.getPodmiotInicjujacy() != karta.getProcedura().getPodmiotInicjujacy()) {
      procedura.setPodmiotInicjujacy(karta.getProcedura().getPodmiotInicjujacy());
      proceduraDAO.zapisz(procedura);
    }
    karta.setProcedura(procedura);
    return procedura;
  }

  public void zapisz(ProtokolKoncowy protokolKoncowy) {
    // Read before the DAO save, so the entry below is DODANIE when the protocol had no id on entry
    // and AKTUALIZACJA otherwise.
    boolean czyNowy = protokolKoncowy.getId() == null;
    protokolKoncowyDAO.zapisz(protokolKoncowy);
    // The protocol's end date becomes the procedure's end date, which is why the procedure is
    // saved as well.
    protokolKoncowy.getProcedura().setDataZakonczenia(protokolKoncowy.getDataZakonczeniaProcedury());
    proceduraDAO.zapisz(protokolKoncowy.getProcedura());
    String opisDoProtokolu = "Protokół końcowy z dnia " + protokolKoncowy.getDataUtworzenia();
    // The acting employee comes from the Spring Security principal; the cast throws
    // ClassCastException if the principal is not a Pracownik.
    Pracownik pracownik = (Pracownik) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
    if (czyNowy) {
      metrykaService.nowyWpis(protokolKoncowy.getProcedura().getMetryka(), Wpis.Obiekt.PROTOKOL_KON, Wpis.Operacja.DODANIE, pracownik, opisDoProtokolu, protokolKoncowy.getId());
    } else {
      metrykaService.nowyWpis(protokolKoncowy.getProcedura().getMetryka(), Wpis.Obiekt.PROTOKOL_KON, Wpis.Operacja.AKTUALIZACJA, pracownik, opisDoProtokolu, protokolKoncowy.getId());
    }
  }

  public void zapisz(Procedura procedura) {
    proceduraDAO.zapisz(procedura);
  }

  /**
   * Reverses zapisz(ProtokolKoncowy): it clears the end date and logs a USUNIECIE entry before
   * deleting the protocol. The procedure's submitter, not the security principal, is recorded as
   * the author.
   */
  public void usun(ProtokolKoncowy protokolKoncowy) {
    protokolKoncowy.getProcedura().setDataZakonczenia(null);
    proceduraDAO.zapisz(protokolKoncowy.getProcedura());
    metrykaService.nowyWpis(protokolKoncowy.getProcedura().getMetryka(),
            Wpis.Obiekt.PROTOKOL_KON,
            Wpis.Operacja.USUNIECIE,
            protokolKoncowy.getProcedura().getZakladajacy(), "Usunięcie protokołu końcowego.", protokolKoncowy.getId());
    protokolKoncowyDAO.usun(protokolKoncowy);
  }
  
  public List<Procedura> listaProcedur(@NotNull Osoba osoba) {
    return proceduraDAO.znajdz(osoba);
  }
  
  /**
   * Returns the first element of the DAO's list for the person, or null when the list is empty.
   */
  public Procedura najnowszaProcedura(@NotNull Osoba osoba) {
    List<Procedura> procedury = proceduraDAO.najnowszeNieZakończoneDesc(osoba);
    return FluentIterable.from(procedury).first().orNull();
  }
}
