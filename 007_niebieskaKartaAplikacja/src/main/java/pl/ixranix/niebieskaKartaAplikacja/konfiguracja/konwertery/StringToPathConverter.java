package pl.ixranix.niebieskaKartaAplikacja.konfiguracja.konwertery;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.springframework.core.convert.converter.Converter;

/**
 * Converts a platform string to a Path; the reverse of PathToStringConverter.
 */
public class StringToPathConverter implements Converter<String, Path> {

  @Override
  public Path convert(String source) {
    // Paths.get throws InvalidPathException for a string the file system cannot parse. A relative
    // string stays relative.
    return Paths.get(source);
  }

}
