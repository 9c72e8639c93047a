package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.edytory;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.NRB;

/**
 * Edytor przyjmujący numer konta bankowego
 */
public class NRBEdytor extends PropertyEditorSupport implements PropertyEditor {

    /**
     * Przyjmuje numer NRB
     *
     * @param text Numer NRB w postaci separatorów z opcjonalnymi myślnikami lub numerem lub pusty ciąg znaków
     * @throws IllegalArgumentException
     */
    @Override
    public void setAsText(String text) {
        // Spaces and dashes are dropped, so a grouped account number such as "12 3456 ..." reduces
        // to its digits alone.
        String numer = text != null ? text.replaceAll("\\D", "") : "";
        if (!numer.isEmpty()) {
            // Exactly 26 digits are required; a separator-only or digit-free string falls through
            // to the null branch below.
            if (numer.length() != 26)
                throw new IllegalArgumentException();
            setValue(new NRB(numer));
        } else {
            // An empty result stores null, which getAsText turns back into an empty string.
            setValue(null);
        }
    }

    /**
     * Wyświetla numer NRB w postaci numeru lub pusty ciąg znaków
     *
     * @return Numer NRB lub pusty ciąg znaków
     */
    @Override
    public String getAsText() {
        NRB nrb = (NRB) getValue();
        return nrb != null ? nrb.toString() : "";
    }
}
