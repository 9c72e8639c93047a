package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.edytory;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.REGON;

/**
 * Edytor przyjmujący numer REGON
 */
public class REGONEdytor extends PropertyEditorSupport implements PropertyEditor {

    /**
     * Przyjmuje numer REGON
     *
     * @param text Numer REGON w postaci separatorów z opcjonalnymi myślnikami lub numerem
     * @throws IllegalArgumentException
     */
    @Override
    public void setAsText(String text) {
        // Separators are removed before the length check, so "123-456-789" counts as 9 digits.
        String numer = text != null ? text.replaceAll("\\D", "") : "";
        if (!numer.isEmpty()) {
            // Both the 9-digit and the 14-digit forms are accepted; for example 10 or 13 digits
            // throw.
            if (numer.length() != 9 && numer.length() != 14)
                throw new IllegalArgumentException();
            setValue(new REGON(numer));
        } else {
            // Empty input clears the value, so this editor also accepts an empty string, as the
            // others do.
            setValue(null);
        }
    }

    /**
     * Wyświetla numer REGON w postaci numeru lub pusty ciąg znaków
     *
     * @return Numer REGON lub pusty ciąg znaków
     */
    @Override
    public String getAsText() {
        REGON regon = (REGON) getValue();
        return regon != null ? regon.toString() : "";
    }
}
