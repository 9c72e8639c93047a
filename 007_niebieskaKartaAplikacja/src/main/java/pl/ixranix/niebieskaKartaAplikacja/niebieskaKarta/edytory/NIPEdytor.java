package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.edytory;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.NIP;

/**
 * Edytor przyjmujący numer NIP
 */
public class NIPEdytor extends PropertyEditorSupport implements PropertyEditor {

    /**
     * Przyjmuje numer NIP
     *
     * @param text Numer NIP w postaci separatorów z opcjonalnymi myślnikami lub numerem lub pusty ciąg znaków
     * @throws IllegalArgumentException
     */
    @Override
    public void setAsText(String text) {
        // Every non-digit is stripped first, so "123-456-78-90" and "1234567890" both give the
        // same ten digits; null counts as empty.
        String numer = text != null ? text.replaceAll("\\D", "") : "";
        if (!numer.isEmpty()) {
            // Only the digit count is checked here, so an 11-digit or 9-digit input is rejected
            // before any NIP is built.
            if (numer.length() != 10)
                throw new IllegalArgumentException();
            setValue(new NIP(numer));
        } else {
            // Input that is null, blank or has no digits at all clears the value instead of
            // failing.
            setValue(null);
        }
    }

    /**
     * Wyświetla numer NIP w postaci numeru lub pusty ciąg znaków
     *
     * @return Numer NIP lub pusty ciąg znaków
     */
    @Override
    public String getAsText() {
        NIP nip = (NIP) getValue();
        return nip != null ? nip.toString() : "";
    }
}
