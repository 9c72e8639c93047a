/*
 * Saves a person as an aggressor by copying the snapshot onto the entity, forcing its type to
 * AGRESOR, persisting it and writing the id back into the snapshot.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service;

import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.OsobaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.osoba.OsobaSnapshot;

@Service
public class AgresorService {

    @Autowired
    private OsobaDAO osobaDAO;

    public void zapisz(@NotNull OsobaSnapshot osobaSnapshot, Osoba osoba) {
        osobaSnapshot.mergeTo(osoba);
        // The type is set after mergeTo, so it replaces any type the snapshot carried.
        osoba.setTyp(Osoba.Typ.AGRESOR);
        osobaDAO.zapisz(osoba);
        // Unlike OsobaService, the id is copied back every time, even when the snapshot already
        // had one.
        osobaSnapshot.setId(osoba.getId());
    }
}
