/*
 * Root Spring configuration. It imports six configuration classes and scans the whole application
 * package, which also picks up configuration classes in it that are not listed. It turns
 * servlet-context properties into the source for ${...} placeholders.
 */
package pl.ixranix.niebieskaKartaAplikacja.konfiguracja;

import java.util.Properties;

import javax.servlet.ServletContext;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;

@Configuration
@Import({
	KonfiguracjaKonwerterow.class,
	KonfiguracjaFormaterow.class,
	KonfiguracjaBazyNiebieskiejKarty.class,
	KonfiguracjaBazyPomostu.class,
	KonfiguracjaZabezpieczen.class,
	KonfiguracjaKontrolerow.class
})
@ComponentScan(value = {
	"pl.ixranix.niebieskaKartaAplikacja"
})
public class KonfiguracjaAplikacji {
	
	@Bean
	public static Properties properties(ServletContext servletContext) {
		// The attribute must already be stored in the servlet context when the
		// ContextLoaderListener refreshes this context.
		return (Properties) servletContext.getAttribute("properties");
	}
	
	// Static because it post-processes bean definitions and must exist before this class is
	// instantiated. It resolves values such as ${db.url} and ${pomost.db.url} from the properties
	// bean.
	@Bean
	public static PropertySourcesPlaceholderConfigurer propertySourcesPlaceholderConfigurer(Properties properties){
	    PropertySourcesPlaceholderConfigurer propertySourcesPlaceholderConfigurer = new PropertySourcesPlaceholderConfigurer();
	    propertySourcesPlaceholderConfigurer.setProperties(properties);
	    return propertySourcesPlaceholderConfigurer;
	}
}
