/*
 * Converts between a Dzialanie entity, whose status and uwaga are kept in maps keyed by date, and
 * a serializable snapshot holding the values for one date.
 * DzialanieSnapshot.of(dzialanie).at(date) reads the values for that date with Mapy.floorValue.
 * build() and mergeTo() write the fixed fields back and put status and uwaga into the entity's
 * maps under the snapshot date.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.dzialanie;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.dzialanie.Dzialanie;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.StatusDzialania;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.TypDzialania;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.TypPlacowki;
import pl.ixranix.niebieskaKartaAplikacja.utils.Mapy;

@Data
public class DzialanieSnapshot implements Serializable{

    private static final long serialVersionUID = 1L;
    
    private Long id;
    
    /**
     * Lets Spring data binding parse this field from year-month-day text.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private LocalDate data;
    private StatusDzialania status;
    private TypDzialania typ;
    private TypPlacowki typPlacowki;
    private String uwaga;
    private List<Pracownik> pracownicy = Lists.newArrayList();
    private Procedura procedura;

    public Dzialanie build() {
        Dzialanie dzialanie = new Dzialanie();
        mergeTo(dzialanie);
        return dzialanie;
    }

    /**
     * The date must be settled before the two Mapy.put calls, because it is the key that status
     * and uwaga are stored under, and a null date becomes today. For example, a snapshot for day D
     * with status S puts S into statusy under D, and a later of(dzialanie).at(D) looks it up in
     * the same map at D.
     */
    public void mergeTo(@Nonnull Dzialanie dzialanie) {
        if (getData() == null) {
            setData(LocalDate.now());
        }
        dzialanie.setId(getId());
        dzialanie.setTyp(getTyp());
        dzialanie.setTypPlacowki(getTypPlacowki());
        // The snapshot's pracownicy list is handed to the entity as is, not copied here.
        dzialanie.setPracownicy(getPracownicy());
        dzialanie.setProcedura(getProcedura());
        Mapy.put(dzialanie.getStatusy(), getData(), getStatus());
        Mapy.put(dzialanie.getUwagi(), getData(), getUwaga());
    }

    public static DzialanieValue of(Dzialanie dzialanie) {
        return new DzialanieValue(dzialanie);
    }
    @AllArgsConstructor
    public static class DzialanieValue {
        
        private Dzialanie dzialanie;

        public DzialanieSnapshot at(@Nullable LocalDate data) {
            // A null date means today; this single date is stored on the snapshot and used for
            // both map lookups.
            LocalDate dataSnapshot = data != null ? data : LocalDate.now();
            DzialanieSnapshot snapshot = new DzialanieSnapshot();
            snapshot.setData(dataSnapshot);
            snapshot.setId(dzialanie.getId());
            snapshot.setTyp(dzialanie.getTyp());
            snapshot.setTypPlacowki(dzialanie.getTypPlacowki());
            // Reads status and uwaga from the same date-keyed maps that mergeTo writes with
            // Mapy.put.
            snapshot.setStatus(Mapy.floorValue(dzialanie.getStatusy(), dataSnapshot));
            snapshot.setUwaga(Mapy.floorValue(dzialanie.getUwagi(), dataSnapshot));
            snapshot.setPracownicy(dzialanie.getPracownicy());
            snapshot.setProcedura(dzialanie.getProcedura());
            return snapshot;
        }
    }
}
