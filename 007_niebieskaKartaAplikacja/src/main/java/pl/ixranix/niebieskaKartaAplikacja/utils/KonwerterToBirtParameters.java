/*
 * Converts a value into a form used as a report parameter, as a singleton Guava Function.
 * LocalDate and java.util.Date become java.sql.Date, Long becomes int, an enum becomes its name
 * and a List becomes an array of strings. Any other value is returned unchanged.
 */
package pl.ixranix.niebieskaKartaAplikacja.utils;

import com.google.common.base.Function;

import java.time.LocalDate;

import javax.annotation.Nonnull;

public enum KonwerterToBirtParameters implements Function<Object, Object> {

    INSTANCE;

    @Override
    public Object apply(@Nonnull Object inobj) {
        if (inobj instanceof LocalDate) {
            return toReportParameter((LocalDate) inobj);
        } else if (inobj instanceof java.sql.Date) {
            return inobj;
        } else if (inobj instanceof java.util.Date) {
            return toReportParameter((java.util.Date) inobj);
        } else if (inobj instanceof Long) {
            return toReportParameter((Long) inobj);
        } else if (inobj instanceof java.lang.Enum) {
            return toReportParameter((java.lang.Enum) inobj);
        } else if (inobj instanceof java.util.List) {
            return toReportParameter((java.util.List) inobj);
        }
        return inobj;
    }

    private Object toReportParameter(@Nonnull LocalDate d) {
        return java.sql.Date.valueOf(d);
    }

    private Object toReportParameter(@Nonnull java.util.Date d) {
        return new java.sql.Date(d.getTime());
    }

    /**
     * Keeps only the low 32 bits, so values outside the int range wrap: 4294967297L becomes 1.
     */
    private Object toReportParameter(@Nonnull Long l) {
        return l.intValue();
    }

    private Object toReportParameter(@Nonnull java.lang.Enum<?> e) {
        return e.name();
    }
    
    /**
     * Each element goes through toString, so a null element throws NullPointerException. An enum
     * list such as [A, B] yields {"A", "B"} unless toString is overridden.
     */
    private Object[] toReportParameter(@Nonnull java.util.List<?> l) {
        return l.stream().map(Object::toString).toArray();
    }

}
