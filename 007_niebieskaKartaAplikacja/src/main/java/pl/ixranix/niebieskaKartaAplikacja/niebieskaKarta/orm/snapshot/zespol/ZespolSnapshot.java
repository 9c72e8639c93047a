/*
 * Converts a team (Zespol) to and from a flat view as of one date. ZespolValue.at reads the chair
 * and composition history maps at a date into a snapshot. build and mergeTo copy the plain fields
 * back and pass the chair and, only when its members changed, a new composition to Mapy.put under
 * the snapshot's date.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.zespol;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Data;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Sklad;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;
import pl.ixranix.niebieskaKartaAplikacja.utils.Mapy;

@Data
public class ZespolSnapshot implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Defaults to today on construction and is the date mergeTo records under; at() overwrites it
     * with the requested date.
     */
    private LocalDate data = LocalDate.now();
    private Long id;
    private LocalDate dataOd;
    private LocalDate dataDo;
    private String nazwa;
    private String opis;
    private Pracownik przewodniczacy;
    private Sklad sklad;
    private List<Zespol> zespoly;

    public Zespol build() {
        Zespol zespol = new Zespol();
        mergeTo(zespol);
        return zespol;
    }

    public void mergeTo(@Nonnull Zespol zespol) {
        // The Lombok setter allows null here, so it is reset to today before being used as a map
        // key and lookup date below.
        if (getData() == null) {
            setData(LocalDate.now());
        }
        zespol.setDataOd(dataOd);
        zespol.setDataDo(dataDo);
        zespol.setId(id);
        zespol.setNazwa(nazwa);
        zespol.setOpis(opis);
        // The chair is passed on every merge, whether or not it changed, unlike the composition
        // below.
        Mapy.put(zespol.getPrzewodniczacy(), data, przewodniczacy);
        // The composition in force is the latest entry on or before this date; when there is none,
        // a new entry is written.
        Sklad poprzedniSklad = Mapy.floorValue(zespol.getSklad(), getData());
        Set<Pracownik> poprzedniCzlonkowie = poprzedniSklad != null ? poprzedniSklad.getCzlonkowie() : null;
        // getSklad() must not be null here, so a snapshot from at() works but a bare new
        // ZespolSnapshot().build() throws. Example: the composition in force has the same member
        // set as the snapshot, so nothing is written; if one member differs, a new entry is stored
        // under data.
        if (poprzedniCzlonkowie == null || !poprzedniCzlonkowie.equals(getSklad().getCzlonkowie())) {
            // Stores a new Sklad built from sklad, not the snapshot's own instance.
            Mapy.put(zespol.getSklad(), data, new Sklad(sklad));
        }
    }

    public static ZespolValue of(Zespol zespol) {
        return new ZespolValue(zespol);
    }

    @AllArgsConstructor
    public static class ZespolValue {

        private Zespol zespol;

        /**
         * A null date means today; the result's zespoly list is never filled.
         */
        public ZespolSnapshot at(@Nullable LocalDate data) {
            LocalDate dataSnapshot = data != null ? data : LocalDate.now();
            ZespolSnapshot zespolSnapshot = new ZespolSnapshot();
            zespolSnapshot.setData(dataSnapshot);
            zespolSnapshot.setId(zespol.getId());
            zespolSnapshot.setDataOd(zespol.getDataOd());
            zespolSnapshot.setDataDo(zespol.getDataDo());
            zespolSnapshot.setNazwa(zespol.getNazwa());
            zespolSnapshot.setOpis(zespol.getOpis());
            zespolSnapshot.setPrzewodniczacy(Mapy.floorValue(zespol.getPrzewodniczacy(), dataSnapshot));
            Sklad skladZZespolu = Mapy.floorValue(zespol.getSklad(), dataSnapshot);
            // With no composition on or before the date, an empty Sklad is used so mergeTo can
            // still read its members.
            Sklad skladSnapshot = skladZZespolu != null ? skladZZespolu : new Sklad();
            zespolSnapshot.setSklad(skladSnapshot);
            return zespolSnapshot;
        }
    }
}
