/*
 * Turns a Path into its string form through Path.toString, as a plain Spring Converter.
 */
package pl.ixranix.niebieskaKartaAplikacja.konfiguracja.konwertery;

import java.nio.file.Path;

import org.springframework.core.convert.converter.Converter;

public class PathToStringConverter implements Converter<Path, String> {

  @Override
  public String convert(Path path) {
    return path.toString();
  }

}
