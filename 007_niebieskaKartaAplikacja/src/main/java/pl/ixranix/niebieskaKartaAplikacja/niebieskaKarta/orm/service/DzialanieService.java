/*
 * Supports editing an action. It supplies the full list of employees and the procedures that
 * ProceduraDAO links to a given person as choices. It saves an action by merging its snapshot into
 * the entity and then persisting it.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service;

import java.util.List;

import javax.annotation.Nonnull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.DzialanieDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.PracownikDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ProceduraDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.dzialanie.Dzialanie;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.dzialanie.DzialanieSnapshot;

@Service
public class DzialanieService {

    @Autowired
    private PracownikDAO pracownikDAO;
    @Autowired
    private ProceduraDAO proceduraDAO;
    @Autowired
    private DzialanieDAO dzialanieDAO;

    public List<Pracownik> listaPracownikow() {
        return pracownikDAO.znajdzWszystko();
    }

    /**
     * Which procedures count as the person's is decided entirely by ProceduraDAO.znajdz.
     */
    public List<Procedura> listaProcedur(Osoba osoba) {
        return proceduraDAO.znajdz(osoba);
    }

    public void zapisz(@Nonnull DzialanieSnapshot dzialanieSnapshot, Dzialanie dzialanie) {
        // mergeTo must run before zapisz so that the persisted entity carries the edited values.
        // Unlike the person services, no id is copied back into the snapshot.
        dzialanieSnapshot.mergeTo(dzialanie);
        dzialanieDAO.zapisz(dzialanie);
    }
}
