package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.edytory;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.PESEL;

/**
 * Edytor przyjmujący numer PESEL; like the other editors, it accepts formatted input and keeps
 * only the digits.
 */
public class PESELEdytor extends PropertyEditorSupport implements PropertyEditor {

    /**
     * Przyjmuje numer PESEL
     *
     * @param text Numer PESEL w postaci separatorów z opcjonalnymi myślnikami lub numerem lub pusty ciąg znaków
     * @throws IllegalArgumentException
     */
    @Override
    public void setAsText(String text) {
        // Any non-digit character is removed, so letters mixed into the text are silently ignored,
        // not rejected.
        String numer = text != null ? text.replaceAll("\\D", "") : "";
        if (!numer.isEmpty()) {
            // Only 11 digits are accepted; any other non-zero count throws
            // IllegalArgumentException.
            if (numer.length() != 11)
                throw new IllegalArgumentException();
            setValue(new PESEL(numer));
        } else {
            setValue(null);
        }
    }

    /**
     * Wyświetla numer PESEL w postaci numeru lub pusty ciąg znaków
     *
     * @return Numer PESEL lub pusty ciąg znaków
     */
    @Override
    public String getAsText() {
        PESEL pesel = (PESEL) getValue();
        return pesel != null ? pesel.toString() : "";
    }
}
