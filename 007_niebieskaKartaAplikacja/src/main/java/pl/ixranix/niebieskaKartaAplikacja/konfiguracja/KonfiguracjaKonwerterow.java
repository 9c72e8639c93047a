/*
 * Declares the conversion service: Spring's default converters plus the Path to String and String
 * to Path pair.
 */
package pl.ixranix.niebieskaKartaAplikacja.konfiguracja;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.ConversionService;
import org.springframework.core.convert.support.DefaultConversionService;

import pl.ixranix.niebieskaKartaAplikacja.konfiguracja.konwertery.PathToStringConverter;
import pl.ixranix.niebieskaKartaAplikacja.konfiguracja.konwertery.StringToPathConverter;

@Configuration
public class KonfiguracjaKonwerterow {

	@Bean
	public ConversionService conversionService() {
		// DefaultConversionService already holds the standard conversions. The two added here
		// extend it rather than replace it, and a bean under this name also serves the bean
		// factory's own conversions.
		DefaultConversionService conversionService = new DefaultConversionService();
		conversionService.addConverter(new PathToStringConverter());
		conversionService.addConverter(new StringToPathConverter());
		return conversionService;
	}
}
