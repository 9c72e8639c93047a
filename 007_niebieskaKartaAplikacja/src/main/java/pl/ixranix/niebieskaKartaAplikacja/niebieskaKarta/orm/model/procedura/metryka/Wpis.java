/*
 * Describes one embeddable metric entry: when it happened, which kind of object and object id it
 * concerns, what operation was done, a free-text description and the employee responsible. It
 * provides a formatted timestamp and a string-based constructor that parses the values back.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.metryka;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.persistence.Embeddable;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.ManyToOne;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;

@Embeddable
@Data
@NoArgsConstructor
public class Wpis implements Serializable {

    private static final long serialVersionUID = 1L;

    @NotNull
    private LocalDateTime data;
    private Long idObiektu;
    private String opis;
    /**
     * Stored by constant name, so renaming a constant stops existing rows from loading.
     */
    @Enumerated(EnumType.STRING)
    private Obiekt obiekt;
    @Enumerated(EnumType.STRING)
    private Operacja operacja;
    @ManyToOne(optional = false)
    private Pracownik pracownik;

    /**
     * Formats data with the same pattern the string constructor parses, so the two round-trip. It
     * throws NullPointerException if data has not been set.
     */
    public String getDataWpisu() {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return data.format(formatter);
    }

    /**
     * data must match yyyy-MM-dd HH:mm:ss exactly, or parse throws DateTimeParseException. obiekt
     * and operacja must be constant names such as "ZESPOL" or "DODANIE", not their labels;
     * otherwise valueOf throws IllegalArgumentException, or NullPointerException on null.
     * pracownik stays unset here.
     */
    public Wpis(String data, Long idObiektu, String obiekt, String operacja, String opis) {
        this.data = LocalDateTime.parse(data, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        this.idObiektu = idObiektu;
        this.obiekt = Obiekt.valueOf(obiekt);
        this.operacja = Operacja.valueOf(operacja);
        this.opis = opis;
    }

    public enum Obiekt {
        PROCEDURA("procedura"),
        KARTA("karta"),
        SPOTKANIE("spotkanie"),
        ZESPOL("zespół interdyscyplinarny"),
        GRUPA("grupa robocza"),
        PROTOKOL_KON("protokół końcowy"),
        KORESPONDENCJA("korespondencja");

        @Getter
        private String label;

        Obiekt(String label) {
            this.label = label;
        }
    }

    public enum Operacja {
        DODANIE("dodanie"),
        AKTUALIZACJA("aktualizacja"),
        USUNIECIE("usuniecie"),
        POWOLANIE("powołanie"),
        ROZPOCZECIE("rozpoczęcie");

        @Getter
        private String label;

        Operacja(String label) {
            this.label = label;
        }
    }
}
