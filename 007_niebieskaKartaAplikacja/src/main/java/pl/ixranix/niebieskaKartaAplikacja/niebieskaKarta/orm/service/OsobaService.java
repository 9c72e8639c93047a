/*
 * Saves a person as a victim, typed OFIARA, in the niebieskaKarta store, and searches the separate
 * pomost store by surname. Two DAOs that share the simple name OsobaDAO are injected, one from
 * each package.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service;

import java.util.List;

import javax.annotation.Nonnull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.OsobaSnapshot;
import pl.ixranix.niebieskaKartaAplikacja.pomost.orm.dao.OsobaDAO;

@Service
public class OsobaService {

    @Autowired
    private OsobaDAO pomostOsobaDAO;
    @Autowired
    private pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.OsobaDAO osobaDAO;

    public void zapisz(@Nonnull OsobaSnapshot osobaSnapshot, Osoba osoba) {
        osobaSnapshot.mergeTo(osoba);
        osoba.setTyp(Osoba.Typ.OFIARA);
        osobaDAO.zapisz(osoba);
        // The id is copied back only when the snapshot had none, so an edited person keeps its
        // existing snapshot id.
        if (osobaSnapshot.getId() == null) {
            osobaSnapshot.setId(osoba.getId());
        }
    }

    public List<pl.ixranix.niebieskaKartaAplikacja.pomost.orm.model.Osoba> getOsobaPomost(String nazwisko) {
        return pomostOsobaDAO.znajdzPoNazwisku(nazwisko);
    }

    public Osoba przepiszOsobeZPomostuDoNiebieskiejKarty(pl.ixranix.niebieskaKartaAplikacja.pomost.orm.model.Osoba osobaPomost) {
        Osoba osoba = new Osoba();
        return osoba;
    }
}
