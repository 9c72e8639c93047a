package pl.ixranix.niebieskaKartaAplikacja.konfiguracja;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.ViewResolver;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;
import org.springframework.web.servlet.view.InternalResourceViewResolver;
import org.springframework.web.servlet.view.JstlView;

/**
 * Spring MVC for the dispatcher at /spring/*. @EnableWebMvc also supplies the FormatterRegistry
 * (mvcConversionService) that KonfiguracjaFormaterow extends. A view name such as
 * "system/uzytkownik" is the JSP /WEB-INF/views/system/uzytkownik.jsp; static files are served by
 * the container outside /spring/*.
 */
@Configuration
@EnableWebMvc
public class KonfiguracjaKontrolerow extends WebMvcConfigurerAdapter {

	/**
	 * JstlView exposes the request's locale and message source to the JSTL tags in the pages.
	 */
	@Bean
	public ViewResolver viewResolver() {
		InternalResourceViewResolver viewResolver = new InternalResourceViewResolver();
		viewResolver.setViewClass(JstlView.class);
		// The prefix and suffix wrap the view name. A JSP moved out of /WEB-INF/views/ is no
		// longer found by name.
		viewResolver.setPrefix("/WEB-INF/views/");
		viewResolver.setSuffix(".jsp");
		// The JSP is included, not forwarded to: after a forward Jetty closes the response, so the
		// page the Dandelion filter holds back (to add its assets) could no longer be written.
		viewResolver.setAlwaysInclude(true);
		// Applies to every view this resolver makes, so pages are written as UTF-8.
		viewResolver.setContentType("text/html;charset=UTF-8");
		return viewResolver;
	}
}
