/*
 * Adds the entity to String and String to entity converters to the autowired FormatterRegistry
 * once all three fields have been injected. It needs a FormatterRegistry bean in the context, or
 * startup fails.
 */
package pl.ixranix.niebieskaKartaAplikacja.konfiguracja;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.format.FormatterRegistry;

import pl.ixranix.niebieskaKartaAplikacja.konfiguracja.konwertery.EntityToStringConverter;
import pl.ixranix.niebieskaKartaAplikacja.konfiguracja.konwertery.StringToEntityConverter;

@Configuration
public class KonfiguracjaFormaterow {

	@Autowired
	private EntityToStringConverter entityToStringConverter;

	@Autowired
	private StringToEntityConverter stringToEntityConverter;

	@Autowired
	private FormatterRegistry formatterRegistry;

	/**
	 * Runs after field injection, so every field is set when the converters are added.
	 */
	@PostConstruct
	public void addFormatters() {
		formatterRegistry.addConverter(entityToStringConverter);
		formatterRegistry.addConverter(stringToEntityConverter);		
	}
}
