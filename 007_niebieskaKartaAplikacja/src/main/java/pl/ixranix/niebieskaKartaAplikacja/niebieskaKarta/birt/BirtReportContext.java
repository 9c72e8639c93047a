/*
 * Carries what one report run needs: the design stream, output type, engine app context and
 * parameter values. The getters for both maps return an empty immutable map instead of null, so
 * callers can hand them straight to the engine.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.io.InputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Map;

public class BirtReportContext {

  private InputStream     designStream;
  private BirtReportType  reportType;
  private Map<String, Object> appContext;
  private Map<String, Object> parameter;

  public Map<String, Object> getAppContext() {
    return appContext != null ? appContext : ImmutableMap.of();
  }

  public Map<String, Object> getParameter() {
    return parameter != null ? parameter : ImmutableMap.of();
  }

  /**
   * Technikalia występująca przy LocalDate oraz enum
   */
  public void setParametry(Map<String, Object> parameter) {
    // Guava's transformValues returns a lazy view, so each read converts the value again, and
    // later changes to the passed map show through. LocalDate becomes a java.util.Date at start of
    // day in the system zone. java.sql.Date passes through unchanged, and it must be tested before
    // java.util.Date because it is a subclass. Other java.util.Date values become a java.sql.Date
    // with the same millis. Enums become their constant name, so PDF becomes "PDF", and anything
    // else is returned as is.
    this.parameter = parameter != null ? Maps.transformValues(parameter, inobj -> {
      if (inobj instanceof LocalDate) {
        return Date.from(((LocalDate) inobj).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
      } else
        if (inobj instanceof java.sql.Date) {
          return inobj;
        } else
          if (inobj instanceof java.util.Date) {
            return new java.sql.Date(((java.util.Date) inobj).getTime());
          } else
            if (inobj instanceof Enum) {
              return ((Enum<?>)inobj).name();
            }
      return inobj;
    }) : ImmutableMap.of();
  }

  public InputStream getDesignStream() {
    return designStream;
  }

  public void setDesignStream(InputStream designStream) {
    this.designStream = designStream;
  }

  public BirtReportType getReportType() {
    return reportType;
  }

  public void setReportType(BirtReportType reportType) {
    this.reportType = reportType;
  }

  public void setAppContext(Map<String, Object> appContext) {
    this.appContext = appContext;
  }

}
