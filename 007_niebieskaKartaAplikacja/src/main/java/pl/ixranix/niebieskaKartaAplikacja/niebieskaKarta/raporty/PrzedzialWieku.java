package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.raporty;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * Age brackets of the card A reports. The age is counted in whole years completed on the card's
 * date; an unknown birth date, or one after the card's date, gives NIEZNANY.
 */
public enum PrzedzialWieku {

    /**
     * Value order is the report's row order.
     */
    DO_12("0–12 lat", 0, 12),
    OD_13_DO_17("13–17 lat", 13, 17),
    OD_18_DO_29("18–29 lat", 18, 29),
    OD_30_DO_44("30–44 lat", 30, 44),
    OD_45_DO_59("45–59 lat", 45, 59),
    /**
     * Long.MAX_VALUE leaves the top bracket open.
     */
    OD_60("60 lat i więcej", 60, Long.MAX_VALUE),
    /**
     * -1 never equals an age, and the loop skips NIEZNANY anyway.
     */
    NIEZNANY("wiek nieznany", -1, -1);

    private final String label;
    private final long od;
    private final long do_;

    PrzedzialWieku(String label, long od, long do_) {
        this.label = label;
        this.od = od;
        this.do_ = do_;
    }

    public static PrzedzialWieku dla(LocalDate dataUrodzenia, LocalDate naDzien) {
        if (dataUrodzenia == null || naDzien == null || dataUrodzenia.isAfter(naDzien)) {
            return NIEZNANY;
        }
        // Counts completed years only, so a day before the 13th birthday is still 12 and falls in
        // DO_12.
        long wiek = ChronoUnit.YEARS.between(dataUrodzenia, naDzien);
        // The brackets are contiguous from 0, so every age that is not negative finds one.
        for (PrzedzialWieku p : values()) {
            if (p != NIEZNANY && wiek >= p.od && wiek <= p.do_) {
                return p;
            }
        }
        return NIEZNANY;
    }

    public String getLabel() {
        return label;
    }
}
