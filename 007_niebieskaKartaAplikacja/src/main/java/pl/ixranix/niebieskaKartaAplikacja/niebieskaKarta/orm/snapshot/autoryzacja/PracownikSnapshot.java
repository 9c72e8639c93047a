/*
 * Converts between a Pracownik entity and a serializable copy of its fields tied to one date.
 * Reading goes through PracownikSnapshot.of(pracownik).at(date), which copies the entity's fields
 * and picks one Instytucja for that date. Writing goes through build() or mergeTo(), which copy a
 * subset of the fields back onto an entity.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.autoryzacja;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Data;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.uprawnienia.Uprawnienia;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja.Instytucja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Email;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Imiona;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Telefon;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;
import pl.ixranix.niebieskaKartaAplikacja.utils.Mapy;

@Data
public class PracownikSnapshot implements Serializable{
   
    private static final long serialVersionUID = 1L;
    
    private LocalDate data;
    private Long id;
    private String funkcja;
    private Uprawnienia uprawnienia;
    private Imiona imiona;
    /**
     * Both lists start empty, so a new snapshot has non-null collections before any setter runs.
     */
    private List<Email> emaile = Lists.newArrayList();
    private List<Telefon> telefony = Lists.newArrayList();
    private Instytucja instytucja;
    private Zespol zespol;
    private List<Procedura> procedury;

    /**
     * Fills a new entity through mergeTo, so it gets the same subset of fields and the same date
     * defaulting.
     */
    public Pracownik build() {
        Pracownik pracownik = new Pracownik();
        mergeTo(pracownik);
        return pracownik;
    }

    /**
     * Overwrites id, funkcja, imiona, emaile, telefony and uprawnienia on the target; instytucja,
     * zespol, procedury and the date are not written here.
     */
    public void mergeTo(@Nonnull Pracownik pracownik) {
        // A missing date is set to today on the snapshot itself, not on the entity.
        if (getData() == null) {
            setData(LocalDate.now());
        }
        pracownik.setId(getId());
        pracownik.setFunkcja(getFunkcja());
        pracownik.setImiona(getImiona());
        pracownik.setEmaile(getEmaile());
        pracownik.setTelefony(getTelefony());
        pracownik.setUprawnienia(getUprawnienia());
    }

    public static PracownikValue of(Pracownik pracownik) {
        return new PracownikValue(pracownik);
    }

    @AllArgsConstructor
    public static class PracownikValue {

        private Pracownik pracownik;

        public PracownikSnapshot at(@Nullable LocalDate data) {
            // A null date means today; the one value is stored on the snapshot and also used for
            // the Instytucja lookup, so the two agree.
            LocalDate dataSnapshot = data != null ? data : LocalDate.now();
            PracownikSnapshot snapshot = new PracownikSnapshot();
            snapshot.setData(dataSnapshot);
            snapshot.setId(pracownik.getId());
            snapshot.setFunkcja(pracownik.getFunkcja());
            snapshot.setImiona(pracownik.getImiona());
            snapshot.setEmaile(pracownik.getEmaile());
            snapshot.setTelefony(pracownik.getTelefony());
            snapshot.setUprawnienia(pracownik.getUprawnienia());
            // Picks one Instytucja from the entity's date-keyed instytucje through Mapy.floorValue
            // at the snapshot date.
            snapshot.setInstytucja(Mapy.floorValue(pracownik.getInstytucje(), dataSnapshot));
            // Copies procedury into a new Guava ArrayList, so changes to the snapshot's list leave
            // the entity's collection untouched.
            snapshot.setProcedury(Lists.newArrayList(pracownik.getProcedury()));
            return snapshot;
        }
    }
}
