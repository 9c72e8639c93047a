/*
 * Output formats that the report renderer maps to engine format names.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt;

public enum BirtReportType {
  HTML, PDF;
}
