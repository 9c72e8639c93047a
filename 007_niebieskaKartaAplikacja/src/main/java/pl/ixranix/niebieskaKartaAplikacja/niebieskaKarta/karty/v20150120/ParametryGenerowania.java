package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120;

import java.time.LocalDate;

import lombok.Data;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;

/**
 * Modułowi generowania kart przekazywane są te parametry. Nie wszystkie wykorzystywane są przez każdy moduł.
 * Moduł generowania kart A wykorzystuje parametr osoba
 */
@Data
public class ParametryGenerowania {
    /**
     * Defaults to today; GeneratorA picks the person's names valid on this date.
     */
    private LocalDate data = LocalDate.now();

    private Osoba osoba;
    /**
     * Not read by the card A code shown here.
     */
    private Osoba agresor;
    private Pracownik pracownik;
}
